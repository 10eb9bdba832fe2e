/*
 * Saves the working values of ScopeOwner.loadBitmap between suspensions. When resumed,
 * invokeSuspend records the result, sets the top bit of labelBits, and calls loadBitmap again,
 * passing this object back in.
 */
package unnamed;

import android.graphics.Bitmap;

public final class StateContinuation extends ContinuationImpl2 {
    public Bitmap bitmap;
    public int labelBits;
    public final ScopeOwner owner;
    public StateMachine payload;
    public PdcData pdc;
    public ScopeOwner state;
    public Object value;
    public ResultHolder wallet;

    public StateContinuation(ScopeOwner owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelBits |= Integer.MIN_VALUE;
        return ScopeOwner.loadBitmap(this.owner, null, 0, this);
    }
}
