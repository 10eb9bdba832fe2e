/*
 * A plain holder for one form-field description: 35 public String properties, two getters, and a
 * toString that prints every property. Nothing in the class parses, validates or defaults a value.
 * Fields such as FieldLength or FieldValidationRegExp hold whatever string was assigned, and unset
 * fields stay null.
 */
package unnamed;

public final class DynamicBiller {
    /**
     * The fields keep their capitalised spelling, but toString prints them under other lowercase
     * labels, so log text does not match these names one to one.
     */
    public String Active;
    public String ActualValue;
    public String AmtValReferenceField;
    public String DataRetrieve;
    public String DataSource;
    public String DefaultValue;
    public String DropDownValues;
    public String FieldCaption;
    public String FieldDataType;
    public String FieldDateFormat;
    public String FieldHint;
    public String FieldId;
    public String FieldInRemarks;
    public String FieldKeyBoardRegExp;
    public String FieldLength;
    public String FieldLOV;
    public String FieldMandatory;
    public String FieldMinMaxRegExp;
    public String FieldName;
    public String FieldSequence;
    public String FieldType;
    public String FieldValidationRegExp;
    public String FieldVisible;
    public String FormId;
    public String IsReceiptUrl;
    public String ReadOnly;
    public String ReferenceName;
    public String ShowAtBranch;
    public String ShowOnATM;
    public String ShowOnOnline;
    public String ShowOnReceipt;
    public String ShowOnUSSD;
    public String ShowOnWeb;
    public String tooltip;
    public String sourceurl;

    /**
     * Only DataRetrieve and FieldName have getters; every other field is read directly.
     */
    public final String getDataRetrieve() {
        return this.DataRetrieve;
    }

    public final String getFieldName() {
        return this.FieldName;
    }

    @Override
    public final String toString() {
        // The prefix reads DynamicBillers, not the class name. Each value follows its label in
        // single quotes, and a null field prints as 'null' because StringBuilder.append(String)
        // writes that text. Example: FieldId "7" with FormId null gives fieldId='7',
        // formId='null'.
        StringBuilder sb = new StringBuilder("DynamicBillers{fieldHint='");
        sb.append(this.FieldHint);
        // Some labels are shortened. FieldValidationRegExp appears as fieldValidation,
        // AmtValReferenceField as amtRef, and ShowOnOnline as showOnline.
        sb.append("', fieldValidation='");
        sb.append(this.FieldValidationRegExp);
        sb.append("', fieldId='");
        sb.append(this.FieldId);
        sb.append("', formId='");
        sb.append(this.FormId);
        sb.append("', fieldName='");
        sb.append(this.FieldName);
        sb.append("', fieldCaption='");
        sb.append(this.FieldCaption);
        sb.append("', fieldType='");
        sb.append(this.FieldType);
        sb.append("', fieldDatatype='");
        sb.append(this.FieldDataType);
        sb.append("', fieldLength='");
        sb.append(this.FieldLength);
        sb.append("', fieldLov='");
        sb.append(this.FieldLOV);
        sb.append("', fieldDateFormat='");
        sb.append(this.FieldDateFormat);
        sb.append("', fieldMandatory='");
        sb.append(this.FieldMandatory);
        sb.append("', fieldInRemarks='");
        sb.append(this.FieldInRemarks);
        sb.append("', fieldSequence='");
        sb.append(this.FieldSequence);
        sb.append("', fieldVisible='");
        sb.append(this.FieldVisible);
        sb.append("', defaultValue='");
        sb.append(this.DefaultValue);
        sb.append("', actualValue='");
        sb.append(this.ActualValue);
        sb.append("', readOnly='");
        sb.append(this.ReadOnly);
        sb.append("', showOnReceipt='");
        sb.append(this.ShowOnReceipt);
        sb.append("', amtRef='");
        sb.append(this.AmtValReferenceField);
        sb.append("', dataRetrieve='");
        sb.append(this.DataRetrieve);
        sb.append("', dataSource='");
        sb.append(this.DataSource);
        sb.append("', showOnline='");
        sb.append(this.ShowOnOnline);
        sb.append("', showAtBranch='");
        sb.append(this.ShowAtBranch);
        sb.append("', showOnWeb='");
        sb.append(this.ShowOnWeb);
        sb.append("', tooltip='");
        sb.append(this.tooltip);
        sb.append("', showOnUssd='");
        sb.append(this.ShowOnUSSD);
        sb.append("', showOnAtm='");
        sb.append(this.ShowOnATM);
        sb.append("', active='");
        sb.append(this.Active);
        sb.append("', referenceName='");
        sb.append(this.ReferenceName);
        sb.append("', sourceurl='");
        sb.append(this.sourceurl);
        sb.append("', isReceiptUrl='");
        sb.append(this.IsReceiptUrl);
        sb.append("', dropDownValues='");
        sb.append(this.DropDownValues);
        sb.append("', fieldKeyBoardRegExp='");
        sb.append(this.FieldKeyBoardRegExp);
        sb.append("', fieldMinMaxRegExp='");
        // The last label is already open in the builder, so MiscHelpers.appendTwo receives
        // FieldMinMaxRegExp and the closing quote and brace to finish the string.
        return MiscHelpers.appendTwo(sb, this.FieldMinMaxRegExp, "'}");
    }
}
