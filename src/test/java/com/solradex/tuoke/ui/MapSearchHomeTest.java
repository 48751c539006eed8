/*
 * Tests MapSearchHomeActivity with the DataSearchSupport helpers. The area comes either from a GPS
 * fix reverse-geocoded through the location client's geocoder or from SelectGaodeCityActivity, and
 * the industry type comes from MapTypeSelectActivity. Starting a search needs a keyword or a type
 * and then a signed-in user. The collection tests use collect and read the count and shown entries
 * in MapSearchActivity.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;


import com.blulioncn.user.login.ui.LoginBaseActivity;
import com.solradex.tuoke.R;

import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Map search: opening it, the area (located or picked), the industry type, starting a collection. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchHomeTest extends DataSearchSupport {

    @Test
    public void homeTileOpensMapSearchOnlyWhenSignedIn() {
        assertTileOpens(R.id.rl_dtsj, MapSearchHomeActivity.class);
    }

    @Test
    public void locationFixShowsTheCurrentArea() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app().getSystemService(LocationManager.class);
        // The permission and GPS provider are set before launch, and the fix is simulated only
        // after the geocoder shadow holds its answer.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapSearchHomeActivity home = launch(MapSearchHomeActivity.class);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        // The shadow geocoder returns this one address for any coordinates.
        shadowOf(home.locationClient.client.geocoder).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.08);
        shadowOf(locations).simulateLocation(fix);
        // The area text joins province, city and district with " > ".
        waitUntil(() -> "浙江省 > 杭州市 > 西湖区".equals(home.cityText.getText().toString()));
        // The location client is stopped once the area is shown.
        assertFalse(home.locationClient.client.started);
    }

    @Test
    public void gpsOffIsPromptedAndRefusedLocationAsksForAManualPick() {
        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MapSearchHomeActivity home = launch(MapSearchHomeActivity.class);
        assertTrue(texts(latestDialog()).contains("为了保证功能正常使用，请打开GPS定位开关"));
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The denial is fed straight back for the last requested permission, using that request's
        // own code.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertToast("未授予定位权限，请手动选择区域");
    }

    @Test
    public void pickedAreaIsShownAndWantsACity() {
        MapSearchHomeActivity home = launch(MapSearchHomeActivity.class);
        home.findViewById(R.id.ll_city).performClick();
        SelectGaodeCityActivity picker = follow(SelectGaodeCityActivity.class);
        tap(picker.findViewById(R.id.recyclerview_province), "浙江省");
        picker.findViewById(R.id.btn_confirm).performClick();
        // A province alone is refused, and the picker stays open until a city is chosen.
        assertToast("请选择城市");
        assertFalse(picker.isFinishing());

        pickArea(home, "浙江省", "杭州市", "西湖区");
        assertEquals("浙江省 > 杭州市 > 西湖区", home.cityText.getText().toString());
        // A manual pick sets useSelectedArea, which the located area does not.
        assertTrue(home.useSelectedArea);
    }

    @Test
    public void industryTypeIsPickedAndReset() {
        MapSearchHomeActivity home = launch(MapSearchHomeActivity.class);
        home.findViewById(R.id.ll_type).performClick();
        MapTypeSelectActivity types = follow(MapTypeSelectActivity.class);
        tap(types.recyclerType1, "餐饮服务");
        tap(types.recyclerType2, "咖啡厅");
        types.confirmButton.performClick();
        assertEquals("咖啡厅", home.typeText.getText().toString());
        // The picked second-level type is carried back to home with its typeCode.
        assertEquals("050500", home.selectedType.typeCode);

        home.findViewById(R.id.ll_type).performClick();
        follow(MapTypeSelectActivity.class).resetButton.performClick();
        assertEquals("不限", home.typeText.getText().toString());
        // Reset puts back the default label and clears selectedType to null.
        assertNull(home.selectedType);
    }

    @Test
    public void picksComeBackAfterThePickerIsRecreated() {
        MapSearchHomeActivity home = launch(MapSearchHomeActivity.class);
        home.findViewById(R.id.ll_type).performClick();
        // followRecreated recreates the picker before use, and the test checks that its result
        // still reaches home.
        MapTypeSelectActivity types = followRecreated(MapTypeSelectActivity.class);
        tap(types.recyclerType1, "餐饮服务");
        tap(types.recyclerType2, "咖啡厅");
        types.confirmButton.performClick();
        assertEquals("咖啡厅", home.typeText.getText().toString());

        home.findViewById(R.id.ll_city).performClick();
        SelectGaodeCityActivity picker = followRecreated(SelectGaodeCityActivity.class);
        tap(picker.findViewById(R.id.recyclerview_province), "浙江省");
        tap(picker.findViewById(R.id.recyclerview_city), "杭州市");
        picker.findViewById(R.id.btn_confirm).performClick();
        // Confirming with only a province and city shows two parts and no district.
        assertEquals("浙江省 > 杭州市", home.cityText.getText().toString());
    }

    @Test
    public void startCollectsThePickedAreaDistrictByDistrict() {
        signIn("13800000001");
        MapSearchActivity results = collect("咖啡", false);
        assertEquals("5", results.countText.getText().toString());
        // The toast names the district being collected, and entries from outside the picked area
        // are not shown.
        assertToast("正在采集：滨江区");
        String shown = texts(results);
        assertTrue(shown, shown.contains("江南星光咖啡") && shown.contains("运河边咖啡") && !shown.contains("鼓楼咖啡"));
    }

    @Test
    public void mobileOnlyKeepsMobileNumbers() {
        signIn("13800000001");
        MapSearchActivity results = collect("咖啡", true);
        // With the mobile-only flag the count drops from 5 to 3, and the landline 0571-87061234 is
        // left out.
        assertEquals("3", results.countText.getText().toString());
        assertTrue(texts(results).contains("13857112301;"));
        assertFalse(texts(results).contains("0571-87061234"));
    }

    @Test
    public void startWantsAKeywordOrATypeAndASignedInUser() {
        MapSearchHomeActivity home = launch(MapSearchHomeActivity.class);
        // Clearing the started activities first means the null check covers only this button
        // press.
        shadowOf(app()).clearNextStartedActivities();
        home.findViewById(R.id.btn_confirm).performClick();
        assertToast("请输入关键词或者选择行业类型");
        assertNull(shadowOf(app()).getNextStartedActivity());

        home.searchInput.setText("咖啡");
        home.findViewById(R.id.btn_confirm).performClick();
        // A keyword alone passes the check, but with no signed-in user the login screen opens. A
        // type with no keyword leads to the same result.
        nextStarted(LoginBaseActivity.class);

        home.searchInput.setText("");
        home.findViewById(R.id.ll_type).performClick();
        MapTypeSelectActivity types = follow(MapTypeSelectActivity.class);
        tap(types.recyclerType1, "餐饮服务");
        tap(types.recyclerType2, "咖啡厅");
        types.confirmButton.performClick();
        home.findViewById(R.id.btn_confirm).performClick();
        nextStarted(LoginBaseActivity.class);
    }
}
