/*
 * Presenter contract for dialogs, adding the two callbacks that a dialog's clicks are forwarded
 * to.
 */
package app.mvp;

public interface DialogActions<T extends DialogView> extends Presenter<T>{

    void onPrimaryAction();

    void onSecondaryAction();
}
