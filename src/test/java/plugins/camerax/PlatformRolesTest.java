/*
 * Checks CameraXHandler in roles tied to platform libraries: an action mode callback for an
 * AppCompat delegate, constraint set XML parsing, gradient colour positions, a Tink primitive
 * registry and a Play services location request. The shared fixtures are a recording
 * ActionMode.Callback that appends what it is told to told, a location service proxy whose last
 * transaction code and parcel are read back, and one listener key used by every location request.
 * parser turns an XML string into an XmlResourceParser placed on its root tag by forwarding each
 * call through a dynamic proxy.
 */
package plugins.camerax;

import static org.junit.Assert.*;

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

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.constraintlayout.widget.*;
import androidx.core.internal.view.SupportMenu;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.*;
import com.google.android.gms.internal.location.*;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.crypto.tink.internal.*;

import io.flutter.plugin.common.BasicMessageChannel;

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
    private final GoogleLocationManagerServiceProxy service = new GoogleLocationManagerServiceProxy();
    private final ListenerKey key = new ListenerKey(new Object(), "updates");
    /**
     * onPrepareActionMode records the menu and onDestroyActionMode records the mode, so told lists
     * them in call order.
     */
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
        // The delegate starts with a running fade animation and an action mode, so the test can
        // see destruction cancel the one and clear the other.
        BasicMessageChannel wrapper = new BasicMessageChannel(context, callback);
        AppCompatDelegateImpl delegate = new AppCompatDelegateImpl();
        delegate.actionModeView = new View(context);
        delegate.subDecor = new FrameLayout(context);
        ViewPropertyAnimatorCompat previous = delegate.fadeAnim = new ViewPropertyAnimatorCompat(delegate.actionModeView);
        delegate.actionMode = new androidx.appcompat.view.ActionMode();
        CameraXHandler handler = new CameraXHandler(wrapper, delegate, 0, false);
        androidx.appcompat.view.ActionMode mode = new androidx.appcompat.view.ActionMode();
        SupportMenu menu = new SupportMenu();
        // The first two prepares pass the same menu and the third a new one. The callback must get
        // one wrapper per distinct menu, reused on a repeat.
        assertTrue(handler.prepareActionMode(mode, menu));
        handler.prepareActionMode(mode, menu);
        handler.prepareActionMode(mode, new SupportMenu());
        handler.onActionModeDestroyed(mode);
        assertSame(told.get(0), told.get(1));
        assertNotSame(told.get(1), told.get(2));
        assertSame(menu, ((MenuWrapperICS) told.get(0)).wrapped);
        assertSame(wrapper.getActionModeWrapper(mode), told.get(3));
        // Destruction cancels the old fade and starts a new one on the action mode view toward
        // alpha 0. It clears the delegate's action mode and refreshes once.
        assertTrue(previous.cancelled);
        assertSame(delegate.actionModeView, delegate.fadeAnim.view);
        assertEquals(0f, delegate.fadeAnim.alpha, 0f);
        assertNull(delegate.actionMode);
        assertEquals(1, delegate.refreshes);
    }

    /**
     * Calls are matched to XmlPullParser by name and parameter types, so only methods that both
     * interfaces declare can be used. nextTag places the parser on the root element before parsing
     * starts.
     */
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
        SparseArray<ConstraintSet> sets = new SparseArray<>();
        CameraXHandler handler = new CameraXHandler(sets, 0, null);
        // The set is stored under 7, the number after the @ sign, and the constraint under 3.
        // Layout attributes and custom attribute values are kept as strings.
        handler.parseConstraintSet(context, parser("<ConstraintSet id=\"@7\"><Constraint id=\"@3\">"
                + "<Layout width=\"10\"/><CustomAttribute attributeName=\"alpha\" customFloatValue=\"0.5\"/>"
                + "</Constraint></ConstraintSet>"));
        Constraint constraint = sets.get(7).constraints.get(3);
        assertEquals("10", constraint.layout.values.get("width"));
        assertEquals("0.5", constraint.customConstraints.get("alpha"));
        XmlResourceParser orphan = parser("<ConstraintSet id=\"@8\">\n<Motion/></ConstraintSet>");
        assertEquals("XML parser error must be within a Constraint 2",
                assertThrows(RuntimeException.class, () -> handler.parseConstraintSet(context, orphan)).getMessage());
    }

    @Test
    public void gradientColorsGetEvenOrGivenPositions() {
        // Three colours without positions are spread evenly at 0, 0.5 and 1, and two colours get 0
        // and 1. Positions that are given are used as passed.
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, (float[]) new CameraXHandler(1, 2, 3).secondary, 0f);
        assertArrayEquals(new float[] {0f, 1f}, (float[]) new CameraXHandler(1, 2).secondary, 0f);
        CameraXHandler listed = new CameraXHandler(new ArrayList<>(List.of(1, 2)), new ArrayList<>(List.of(0f, 0.3f)));
        assertArrayEquals(new float[] {0f, 0.3f}, (float[]) listed.secondary, 0f);
    }

    @Test
    public void equalReRegistrationIsANoOpAndADifferentOneThrows() throws Exception {
        // Registering the same constructor or wrapper object again is accepted. A different object
        // for an already registered class throws GeneralSecurityException, and the map keeps the
        // first wrapper under Integer.
        PrimitiveRegistryBuilder builder = new PrimitiveRegistryBuilder();
        CameraXHandler registry = new CameraXHandler(builder);
        PrimitiveConstructor constructor = new PrimitiveConstructor(String.class);
        registry.registerPrimitiveConstructor(constructor);
        registry.registerPrimitiveConstructor(constructor);
        assertThrows(GeneralSecurityException.class, () -> registry.registerPrimitiveConstructor(new PrimitiveConstructor(String.class)));
        PrimitiveWrapper wrapper = new PrimitiveWrapper(Integer.class);
        registry.registerPrimitiveWrapper(wrapper);
        registry.registerPrimitiveWrapper(wrapper);
        assertThrows(GeneralSecurityException.class, () -> registry.registerPrimitiveWrapper(new PrimitiveWrapper(Integer.class)));
        assertEquals(Map.of(Integer.class, wrapper), registry.secondary);
    }

    /**
     * Runs one location request through the handler, using a fresh holder around the shared key.
     * The holder is returned so the test can compare its listener holder with the stored
     * listener's.
     */
    private ListenerHolderSupplier request(LocationClientImpl client) {
        ListenerHolderSupplier holder = new ListenerHolderSupplier(new ListenerHolder(key));
        new CameraXHandler(holder, new LocationRequest(), 0, false).accept(client, new TaskCompletionSource());
        return holder;
    }

    /**
     * Skips the first two ints of the last parcel and reads the string after them. The tests
     * expect the key's type, an @ sign and the listener's identity hash there.
     */
    private String tag() {
        Parcel parcel = service.parcel;
        parcel.setDataPosition(0);
        parcel.readInt();
        parcel.readInt();
        return parcel.readString();
    }

    @Test
    public void clientWithTheCallbackFeatureGetsANewListenerOnTransaction88ElseReusesItOn59() {
        // With the callback feature at version 1, each request replaces the stored listener, and
        // the service sees transaction 88.
        LocationClientImpl client = new LocationClientImpl(new Feature[] {new Feature("location_updates_with_callback", 1)}, service);
        request(client);
        Object first = client.listeners.get(key);
        request(client);
        assertNotSame(first, client.listeners.get(key));
        assertEquals(88, service.code);
        assertEquals("updates@" + System.identityHashCode(key.listener), tag());
        // At version 0 the stored listener is kept across requests and only its holder is updated
        // to the latest one, and the service sees transaction 59.
        client = new LocationClientImpl(new Feature[] {new Feature("location_updates_with_callback", 0)}, service);
        request(client);
        LocationListenerTransport listener = (LocationListenerTransport) client.listeners.get(key);
        ListenerHolderSupplier second = request(client);
        assertSame(listener, client.listeners.get(key));
        assertSame(second.getListenerHolder(), listener.listenerHolder);
        assertEquals(59, service.code);
        assertEquals("updates@" + System.identityHashCode(key.listener), tag());
    }
}
