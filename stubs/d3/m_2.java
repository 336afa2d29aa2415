// Stand-in for a camera plug-in registrar: messenger s, instance manager N and a third part O whose type depends on the role.
package d3;

public class m_2 {
    public Object s;
    public Object N;
    public Object O;
}
