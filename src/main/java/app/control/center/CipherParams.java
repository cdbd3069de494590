package app.control.center;

/**
 * The cipher rounds' second constructor argument, neither stored nor read.
 */
public final class CipherParams {
}
