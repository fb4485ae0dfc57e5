package org.spongepowered.asm.mixin.injection.callback;

/** Stand-in for Mixin's CallbackInfoReturnable: cancels the target with a result. */
public class CallbackInfoReturnable<R> {

    private R returnValue;
    private boolean cancelled;

    /**
     * Unlike Mixin's, does not cancel.
     */
    public void setReturnValue(R returnValue) {
        this.returnValue = returnValue;
    }

    public R getReturnValue() {
        return returnValue;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
