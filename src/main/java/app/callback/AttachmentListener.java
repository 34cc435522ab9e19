package app.callback;

/**
 * Told when the user asks to add an attachment.
 */
public interface AttachmentListener {
    void onAttachImage();
}
