package app.control.center;

/**
 * One round of a cipher over its shared state.
 */
public interface BlockTransform {
  void transform(byte[] input, byte[] output);
}
