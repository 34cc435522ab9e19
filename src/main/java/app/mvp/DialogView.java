/*
 * Operations a dialog presenter uses to set the dialog's text, button label and image, show a
 * toast, and close it.
 */
package app.mvp;

public interface DialogView<T extends DialogActions> extends MvpView<T> {

    void setTitleText(String title);

    void setDescriptionText(String description);

    void showToast(String text);

    void setButtonLabel(int resId);

    void closeDialog();

    void showTitleAndCount(String title, int kinCount);

    void showImage(String imageUrl);
}
