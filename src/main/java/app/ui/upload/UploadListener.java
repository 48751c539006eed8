/*
 * Declares an empty interface, so implementers take on no methods.
 */
package app.ui.upload;

public interface UploadListener {
}
