package app.ui;

/**
 * Supported card visual types.
 */
public enum CardType {
    /**
     * The order of these constants is fixed once code relies on ordinal values.
     */
    CATEGORY,
    CHANNEL,
    POSTER,
    TAB,
    BUTTON,
    PRIMARY
}
