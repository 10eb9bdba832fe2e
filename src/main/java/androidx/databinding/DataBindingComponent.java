package androidx.databinding;

/**
 * What the data-binding compiler writes into an app that uses data binding: the component that hands
 * the bindings their instance binding adapters. The card SDK's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
