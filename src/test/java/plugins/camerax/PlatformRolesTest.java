package plugins.camerax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Parcel;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationRequest;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class PlatformRolesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> told = new ArrayList<>();
    private final q2.x_2 service = new q2.x_2();
    private final X1.i_2 key = new X1.i_2(new Object(), "updates");
    private final ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return told.add(menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            told.add(mode);
        }
    };

    @Test
    public void actionModeTellsTheWrappedCallbackFadesTheBarAndWrapsEachMenuOnce() {
        J0.m_2 wrapper = new J0.m_2(context, callback);
        i.A_2 delegate = new i.A_2();
        delegate.h0 = new View(context);
        delegate.n0 = new FrameLayout(context);
        A0.a0_2 previous = delegate.k0 = new A0.a0_2(delegate.h0);
        delegate.g0 = new n.a_2();
        CameraXHandler handler = new CameraXHandler(wrapper, delegate, 0, false);
        n.a_2 mode = new n.a_2();
        o.l_2 menu = new o.l_2();
        assertTrue(handler.prepareActionMode(mode, menu));
        handler.prepareActionMode(mode, menu);
        handler.prepareActionMode(mode, new o.l_2());
        handler.onActionModeDestroyed(mode);
        assertSame(told.get(0), told.get(1));
        assertNotSame(told.get(1), told.get(2));
        assertSame(menu, ((o.C_2) told.get(0)).wrapped);
        assertSame(wrapper.x(mode), told.get(3));
        assertTrue(previous.cancelled);
        assertSame(delegate.h0, delegate.k0.view);
        assertEquals(0f, delegate.k0.alpha, 0f);
        assertNull(delegate.g0);
        assertEquals(1, delegate.refreshes);
    }

    private static XmlResourceParser parser(String xml) throws Exception {
        XmlPullParser pull = Xml.newPullParser();
        pull.setInput(new StringReader(xml));
        pull.nextTag();
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[] {XmlResourceParser.class}, (proxy, method, arguments) -> XmlPullParser.class
                        .getMethod(method.getName(), method.getParameterTypes()).invoke(pull, arguments));
    }

    @Test
    public void constraintSetIsStoredUnderItsIdAndChildTagsNeedAConstraint() throws Exception {
        SparseArray<l0.l_2> sets = new SparseArray<>();
        CameraXHandler handler = new CameraXHandler(sets, 0, null);
        handler.parseConstraintSet(context, parser("<ConstraintSet id=\"@7\"><Constraint id=\"@3\">"
                + "<Layout width=\"10\"/><CustomAttribute attributeName=\"alpha\" customFloatValue=\"0.5\"/>"
                + "</Constraint></ConstraintSet>"));
        l0.g_2 constraint = sets.get(7).c.get(3);
        assertEquals("10", constraint.d.values.get("width"));
        assertEquals("0.5", constraint.f.get("alpha"));
        XmlResourceParser orphan = parser("<ConstraintSet id=\"@8\">\n<Motion/></ConstraintSet>");
        assertEquals("XML parser error must be within a Constraint 2",
                assertThrows(RuntimeException.class, () -> handler.parseConstraintSet(context, orphan)).getMessage());
    }

    @Test
    public void gradientColorsGetEvenOrGivenPositions() {
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, (float[]) new CameraXHandler(1, 2, 3).secondary, 0f);
        assertArrayEquals(new float[] {0f, 1f}, (float[]) new CameraXHandler(1, 2).secondary, 0f);
        CameraXHandler listed = new CameraXHandler(new ArrayList<>(List.of(1, 2)), new ArrayList<>(List.of(0f, 0.3f)));
        assertArrayEquals(new float[] {0f, 0.3f}, (float[]) listed.secondary, 0f);
    }

    @Test
    public void equalReRegistrationIsANoOpAndADifferentOneThrows() throws Exception {
        j3.l_2 builder = new j3.l_2();
        CameraXHandler registry = new CameraXHandler(builder);
        j3.j constructor = new j3.j(String.class);
        registry.registerPrimitiveConstructor(constructor);
        registry.registerPrimitiveConstructor(constructor);
        assertThrows(GeneralSecurityException.class, () -> registry.registerPrimitiveConstructor(new j3.j(String.class)));
        c3.m_2 wrapper = new c3.m_2(Integer.class);
        registry.registerPrimitiveWrapper(wrapper);
        registry.registerPrimitiveWrapper(wrapper);
        assertThrows(GeneralSecurityException.class, () -> registry.registerPrimitiveWrapper(new c3.m_2(Integer.class)));
        assertEquals(Map.of(Integer.class, wrapper), registry.secondary);
    }

    private D.d_2 request(q2.h_2 client) {
        D.d_2 holder = new D.d_2(new O0.f_2(key));
        new CameraXHandler(holder, new LocationRequest(), 0, false).s(client, new z2.f_2());
        return holder;
    }

    private String tag() {
        Parcel parcel = service.parcel;
        parcel.setDataPosition(0);
        parcel.readInt();
        parcel.readInt();
        return parcel.readString();
    }

    @Test
    public void clientWithTheCallbackFeatureGetsANewListenerOnTransaction88() {
        q2.h_2 client = new q2.h_2(new V1.c_2[] {new V1.c_2("location_updates_with_callback", 1)}, service);
        request(client);
        Object first = client.z.get(key);
        request(client);
        assertNotSame(first, client.z.get(key));
        assertEquals(88, service.code);
        assertEquals("updates@" + System.identityHashCode(key.a), tag());
    }

    @Test
    public void clientWithoutTheCallbackFeatureReusesItsListenerOnTransaction59() {
        q2.h_2 client = new q2.h_2(new V1.c_2[] {new V1.c_2("location_updates_with_callback", 0)}, service);
        request(client);
        q2.g_2 listener = (q2.g_2) client.z.get(key);
        D.d_2 second = request(client);
        assertSame(listener, client.z.get(key));
        assertSame(second.p(), listener.wrapper);
        assertEquals(59, service.code);
        assertEquals("updates@" + System.identityHashCode(key.a), tag());
    }
}
