/*
 * Declares an empty base class with no fields or methods.
 */
package app.editor.overlay.feedback;

public class FeedbackBase {
}
