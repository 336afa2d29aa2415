// Stand-in for a registry that the camera plug-in's handlers share.
package P;

public class q_2 {
}
