// Stand-in for Tink's primitive registry index: a key class paired with a primitive class.
package j3;

public record k_2(Class<?> keyClass, Class<?> primitiveClass) {
}
