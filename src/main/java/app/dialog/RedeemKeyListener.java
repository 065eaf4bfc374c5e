package app.dialog;

/** Back on the redeem dialog closes it. */
public final class RedeemKeyListener extends ExitAppKeyListener {

    /**
     * Back is handled as on the exit dialog: consumed, and the dialog is dismissed on key up.
     */
    public RedeemKeyListener(RedeemDialog dialog) {
        super(dialog);
    }
}
