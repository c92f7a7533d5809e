package y9;

/**
 * Stand-in for Firebase encoders' protobuf enum interface (renamed): a() gives the constant's
 * field number. Firebase is not served here.
 */
public interface c_2 {
    int a();
}
