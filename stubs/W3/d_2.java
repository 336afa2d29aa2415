// Stand-in for the camera plug-in's permissions result listener.
package W3;

public class d_2 {
}
