package app.control.center;

/** The axis a panel slides along: its y or its x. */
public enum SlideDirection {
    VERTICAL,
    HORIZONTAL
}
