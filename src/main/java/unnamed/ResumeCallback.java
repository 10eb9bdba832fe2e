/*
 * A one-argument callback that ignores its argument and acts on cont by kind: kind 0 resumes the
 * ContinuationImpl with Unit, and any other kind calls release on a CancellableContinuation2. Both
 * paths return Unit, and cont must match the type cast for its kind.
 */
package unnamed;

public final class ResumeCallback extends FunctionBase implements Function1 {
   public final Object cont;

    public ResumeCallback(Object cont, int kind) {
        super(1);
        this.$kind = kind;
        this.cont = cont;
    }
    public final int $kind;
    @Override
    public final Object invoke(Object cause) {
        switch (this.$kind) {
            case 0:
                Unit kotlin$Unit = Unit.Instance;
                ContinuationImpl resumeWith = (ContinuationImpl) this.cont;
                resumeWith.resumeWith(kotlin$Unit);
                return kotlin$Unit;
            default:
                ((CancellableContinuation2) this.cont).release();
                return Unit.Instance;
        }
    }
}
