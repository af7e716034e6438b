package unnamed;

/**
 * One step of a bitsliced network over a shared BitsliceState.
 */
interface ByteTransform {
    void transform(byte[] input, byte[] output);
}
