package model;

/**
 * The three statuses a transaction detail can show; label() is the display text.
 */
public enum StatusType {
    SUCCESS("Success"),
    FAILED("Failed"),
    PENDING("Pending");

    private final String label;

    StatusType(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
