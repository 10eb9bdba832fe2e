package androidx.databinding;

/**
 * What the data-binding compiler writes into an app that uses data binding: the mapper DataBindingUtil
 * makes, here joining the mapper of the card SDK's binding classes (kept as source, see
 * ae.ixtero.nicardmanagementsdk.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ae.ixtero.nicardmanagementsdk.DataBinderMapperImpl());
    }
}
