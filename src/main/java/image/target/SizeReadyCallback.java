/*
 * Single-method callback that receives a width and height pair.
 */
package image.target;

public interface SizeReadyCallback {
  public void onSizeReady(int width, int height);
}
