// Stand-in for a Tink primitive type.
package k3;

public interface g_2 {
}
