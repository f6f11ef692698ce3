// Stub: stands for Material's snackbar ContentViewCallback type under its shrunk name; callers
// only name it.
package D2;

public interface g {
}
