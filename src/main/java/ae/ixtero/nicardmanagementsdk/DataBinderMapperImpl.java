/*
 * Connects this package's ten data-binding layouts to their binding classes for the androidx data
 * binding library. getDataBinder turns an R.layout id into a private index from 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string that
 * layout expects before it constructs the matching binding. getLayoutId goes the other way, from a
 * tag string to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString turns a BR id
 * into its property name. Each lookup table is static, is filled once in a static initializer and
 * is only read afterwards.
 */
package ae.ixtero.nicardmanagementsdk;

import ae.ixtero.nicardmanagementsdk.databinding.ActivityCardDetailsBindingImpl;
import ae.ixtero.nicardmanagementsdk.databinding.ActivitySetPinBindingImpl;
import ae.ixtero.nicardmanagementsdk.databinding.ActivityViewPinBindingImpl;
import ae.ixtero.nicardmanagementsdk.databinding.FiveDigitsPinCodeViewBindingImpl;
import ae.ixtero.nicardmanagementsdk.databinding.FragmentCardDetailsBindingImpl;
import ae.ixtero.nicardmanagementsdk.databinding.FragmentViewPinBindingImpl;
import ae.ixtero.nicardmanagementsdk.databinding.PinCodeViewBindingImpl;
import ae.ixtero.nicardmanagementsdk.databinding.PinCodeViewWithBackgroundBindingImpl;
import ae.ixtero.nicardmanagementsdk.databinding.SetPinBulletItemBindingImpl;
import ae.ixtero.nicardmanagementsdk.databinding.SixDigitsPinCodeViewBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices run from 1 to 10 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYCARDDETAILS = 1;

  private static final int LAYOUT_ACTIVITYSETPIN = 2;

  private static final int LAYOUT_ACTIVITYVIEWPIN = 3;

  private static final int LAYOUT_FIVEDIGITSPINCODEVIEW = 4;

  private static final int LAYOUT_FRAGMENTCARDDETAILS = 5;

  private static final int LAYOUT_FRAGMENTVIEWPIN = 6;

  private static final int LAYOUT_PINCODEVIEW = 7;

  private static final int LAYOUT_PINCODEVIEWWITHBACKGROUND = 8;

  private static final int LAYOUT_SETPINBULLETITEM = 9;

  private static final int LAYOUT_SIXDIGITSPINCODEVIEW = 10;

  /**
   * Keyed by R.layout id with the private index above as the value. The capacity of 10 matches the
   * ten entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_details, LAYOUT_ACTIVITYCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pin, LAYOUT_ACTIVITYSETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_pin, LAYOUT_ACTIVITYVIEWPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.five_digits_pin_code_view, LAYOUT_FIVEDIGITSPINCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_details, LAYOUT_FRAGMENTCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_pin, LAYOUT_FRAGMENTVIEWPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_code_view, LAYOUT_PINCODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_code_view_with_background, LAYOUT_PINCODEVIEWWITHBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_pin_bullet_item, LAYOUT_SETPINBULLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_digits_pin_code_view, LAYOUT_SIXDIGITSPINCODEVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below, the base adapters mapper, so its bindings are
    // collected alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id missing from the table yields 0, which skips the whole block and reaches
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what ties the inflated view to a specific layout variant, so a known layout
      // without a tag is rejected with an exception rather than bound blindly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDDETAILS: {
          // The tag must equal this exact string, or the method throws. For example, layoutId
          // R.layout.pin_code_view looks up index 7, and that case accepts only the tag
          // "layout/pin_code_view_0". A view inflated from any other layout therefore fails here
          // instead of binding to views it does not have.
          if ("layout/activity_card_details_0".equals(tag)) {
            return new ActivityCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPIN: {
          if ("layout/activity_set_pin_0".equals(tag)) {
            return new ActivitySetPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPIN: {
          if ("layout/activity_view_pin_0".equals(tag)) {
            return new ActivityViewPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FIVEDIGITSPINCODEVIEW: {
          if ("layout/five_digits_pin_code_view_0".equals(tag)) {
            return new FiveDigitsPinCodeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for five_digits_pin_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAILS: {
          if ("layout/fragment_card_details_0".equals(tag)) {
            return new FragmentCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPIN: {
          if ("layout/fragment_view_pin_0".equals(tag)) {
            return new FragmentViewPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEVIEW: {
          if ("layout/pin_code_view_0".equals(tag)) {
            return new PinCodeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_code_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PINCODEVIEWWITHBACKGROUND: {
          if ("layout/pin_code_view_with_background_0".equals(tag)) {
            return new PinCodeViewWithBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_code_view_with_background is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPINBULLETITEM: {
          if ("layout/set_pin_bullet_item_0".equals(tag)) {
            return new SetPinBulletItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_pin_bullet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXDIGITSPINCODEVIEW: {
          if ("layout/six_digits_pin_code_view_0".equals(tag)) {
            return new SixDigitsPinCodeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_digits_pin_code_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every known index either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag not in the table. That null is turned into 0 before
    // unboxing, so an unknown tag never causes a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which keeps the read below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here has a case that builds a binding, so
      // every path that does not throw ends at return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the six keys below, for example 6.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 to 5 mirror the constants in BR. A property added to BR needs a matching entry here,
     * or convertBrIdToString returns null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "isPinMasked");
      sKeys.put(3, "itemModel");
      sKeys.put(4, "paddingTop");
      sKeys.put(5, "viewModel");
    }

    /**
     * A private constructor, because the class only holds the static table.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its R.layout id, the reverse of the tag checks in getDataBinder. These
     * strings must match those checks exactly, or getLayoutId and getDataBinder disagree about the
     * same view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_card_details_0", R.layout.activity_card_details);
      sKeys.put("layout/activity_set_pin_0", R.layout.activity_set_pin);
      sKeys.put("layout/activity_view_pin_0", R.layout.activity_view_pin);
      sKeys.put("layout/five_digits_pin_code_view_0", R.layout.five_digits_pin_code_view);
      sKeys.put("layout/fragment_card_details_0", R.layout.fragment_card_details);
      sKeys.put("layout/fragment_view_pin_0", R.layout.fragment_view_pin);
      sKeys.put("layout/pin_code_view_0", R.layout.pin_code_view);
      sKeys.put("layout/pin_code_view_with_background_0", R.layout.pin_code_view_with_background);
      sKeys.put("layout/set_pin_bullet_item_0", R.layout.set_pin_bullet_item);
      sKeys.put("layout/six_digits_pin_code_view_0", R.layout.six_digits_pin_code_view);
    }

    private InnerLayoutIdLookup() {}
  }
}
