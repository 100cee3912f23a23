/*
 * Declares a final, member-less class whose instances hold no state.
 */
package app.placeholder;

public final class EmptyMarker {
}
