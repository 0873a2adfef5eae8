/*
 * Tests the shop registration flow under Robolectric: step 1's shop form and region picker, step
 * 2's six photo slots, the store data screen's review states, and the bank card form's checks. The
 * helpers act as a user would. pickRegion opens the picker, taps a wheel with touch events and
 * polls the wheels' adapters until the city and district lists reload. pickPhoto goes through the
 * image picker's two started-for-result activities and feeds back a generated bitmap or PNG. Each
 * test then checks toasts, started intents and the records that entity returns.
 */
package com.test.cheng.practice.view.customer.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.wheel.CityPickerDialog;
import com.jzxiang.pickerview.wheel.WheelView;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.test.cheng.practice.App;
import com.test.cheng.practice.R;
import com.test.cheng.practice.request.UserRequest;
import com.test.cheng.practice.utils.SharePreferenceUtils;
import com.test.cheng.practice.view.StartActivity;
import com.test.cheng.practice.view.customer.personalcenter.AccountTest;
import com.test.cheng.practice.view.customer.personalcenter.PersonalDataManageActivity;
import com.test.cheng.practice.view.customer.personalcenter.StoreDataManageActivity;
import com.test.cheng.practice.view.seller.capitalmanage.BankcardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop data (register steps 1 and 2), the store's review, and the bank card, against the server stand-in. */
public class ShopDataJobsTest extends AccountTest {

    /**
     * The six photo slot view ids, in the order pickAllPhotos fills them.
     */
    private static final int[] PHOTOS = {R.id.img_business_card, R.id.img_personal_card_front, R.id.img_personal_card_back,
            R.id.img_store_door, R.id.img_store_label, R.id.img_store_inside};

    /** Opens the region picker, turns the province wheel by rows (0: as it is) and confirms. */
    private static void pickRegion(Activity form, int provinceRows, String levels) throws Exception {
        pickRegion(form, R.id.year2, provinceRows, levels);
    }

    /** Opens the region picker, turns a wheel by rows (0: as it is) and confirms. */
    private static void pickRegion(Activity form, int wheel, int rows, String levels) throws Exception {
        // Precondition: form must be a PersonalDataManageActivity, because the picker fragment is
        // looked up through its fragment manager by the tag "mOpDayForEvery".
        click(form, R.id.edit_storeaddress);
        idleFor(100);
        CityPickerDialog picker = (CityPickerDialog) ((PersonalDataManageActivity) form).getSupportFragmentManager()
                .findFragmentByTag("mOpDayForEvery");
        View view = picker.getView();
        // year2, month2 and day2 hold the province, city and district wheels.
        WheelView province = view.findViewById(R.id.year2);
        WheelView city = view.findViewById(R.id.month2);
        WheelView district = view.findViewById(R.id.day2);
        // All three wheels must have items before anything is turned or confirmed, so that even
        // the rows == 0 case confirms a fully loaded default.
        waitUntil(() -> items(province) != null && items(city) != null && items(district) != null);
        if (rows != 0) {
            WheelView turned = view.findViewById(wheel);
            // The tap lands rows fifths of the wheel's height below its centre; with a height of
            // 250 the centre is 125, so rows 1 gives y 175 and rows 2 gives y 225.
            float y = turned.getHeight() / 2f + rows * turned.getHeight() / 5f;
            touch(turned, MotionEvent.ACTION_DOWN, y);
            touch(turned, MotionEvent.ACTION_UP, y);
            // levels is compared with items(city) + ";" + items(district); an empty district wheel
            // yields "null" there.
            waitUntil(() -> levels.equals(items(city) + ";" + items(district)));
        }
        click(view.findViewById(R.id.picker_sure));
    }

    /**
     * Dispatches one event at the view's horizontal centre; a DOWN and an UP at the same y make up
     * the tap.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    /** The texts of a wheel's items, joined with ",", or null while it has none. */
    private static String items(WheelView wheel) throws Exception {
        // mAdapter is read by reflection; the cast below assumes the wheel holds an
        // ArrayWheelAdapter.
        Field f = WheelView.class.getDeclaredField("mAdapter");
        f.setAccessible(true);
        ArrayWheelAdapter<?> adapter = (ArrayWheelAdapter<?>) f.get(wheel);
        // Returning null, not an empty string, is what lets waitUntil tell a still-loading wheel
        // from a loaded one.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return null;
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            s.append(i == 0 ? "" : ",").append(adapter.getItemText(i));
        }
        return s.toString();
    }

    /** Fills step 1's fields. */
    private static void fill(Activity form, String name, String address, String phone, String fullName, String shortName) {
        type(form, R.id.edit_ownername, name);
        type(form, R.id.edit_addressdetail, address);
        type(form, R.id.edit_phone, phone);
        // The business number is the same in every call; only the other five fields vary.
        type(form, R.id.edit_businessnum, "92440106MA59C0002X");
        type(form, R.id.et_full_name, fullName);
        type(form, R.id.et_simple_name, shortName);
    }

    /** Picks a photo for a slot through the image picker: the gallery, or the camera. */
    private static void pickPhoto(PersonalDataManageStep2Activity step2, int slot, boolean camera) throws Exception {
        // Grants storage and camera permissions up front for both the gallery path and the camera
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(step2, slot);
        clickInDialog(camera ? R.id.takePhoto : R.id.tvMyPhotos);
        // The slot click starts ImageGridActivity for a result; that grid is then built from the
        // captured intent and in turn starts the capture or pick activity.
        ShadowActivity.IntentForResult forGrid = shadowOf(step2).getNextStartedActivityForResult();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, forGrid.intent).setup().get();
        ShadowActivity.IntentForResult forPicture = shadowOf(grid).getNextStartedActivityForResult();
        Intent picture = new Intent();
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, forPicture.intent.getAction());
            // The camera answer carries a 40x30 bitmap in the "data" extra, the way
            // ACTION_IMAGE_CAPTURE returns a picture when no output uri is given.
            picture.putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        } else {
            File png = File.createTempFile("photo", ".png");
            BufferedImage grain = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 40; x++) {
                for (int y = 0; y < 30; y++) {
                    // Multiplying by 0x010101 copies the grey level into red, green and blue, so
                    // 169 becomes 0xA9A9A9.
                    grain.setRGB(x, y, grey(x, y) * 0x010101);
                }
            }
            ImageIO.write(grain, "png", png);
            picture.setData(Uri.fromFile(png));
        }
        shadowOf(grid).receiveResult(forPicture.intent, Activity.RESULT_OK, picture);
        // The grid finishes as soon as it gets the picture, and its result code and intent are
        // then passed back to step 2.
        assertTrue(grid.isFinishing());
        shadowOf(step2).receiveResult(forGrid.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // Clears the intents started along the way, so that a later peekNextStartedActivity check
        // only sees activities started after this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The grey level of a gallery photo's pixel: a fine grain that a low JPEG quality smears. */
    private static int grey(int x, int y) {
        // For x 1, y 0 this gives 37 * 53 = 1961, and 1961 % 256 = 169; for x 0, y 1 it gives 4823
        // % 256 = 215, so neighbouring pixels differ sharply.
        return (x * 37 + y * 91) * 53 % 256;
    }

    private static void pickAllPhotos(PersonalDataManageStep2Activity step2) throws Exception {
        for (int i = 0; i < PHOTOS.length; i++) {
            // Only the first slot, the business card, comes from the camera.
            pickPhoto(step2, PHOTOS[i], i == 0);
        }
    }

    @Test
    public void shopDataIsSentFromTheHub() throws Exception {
        loginAs("13800000002", "123456");
        SharePreferenceUtils.putBoolean(App.getContext(), "key_autologin", true);
        click(open(StartActivity.class), R.id.tv_to_bug);
        // The click opens the form asynchronously, so the test polls until an activity has been
        // started.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PersonalDataManageActivity form = next(PersonalDataManageActivity.class);
        fill(form, "李四", "天河路200号", "13800000002", "李四便利店", "李四便利");
        pickRegion(form, 0, null);
        // With rows 0 the wheels stay at their first loaded values.
        assertEquals("广东省广州市天河区", text(form, R.id.edit_storeaddress));
        click(form, R.id.tv_next_step);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("提交成功", toast());
        Intent step2 = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalDataManageStep2Activity.class.getName(), step2.getComponent().getClassName());
        assertEquals("ishome", step2.getStringExtra("ishome"));
        JsonObject shop = entity("shops", "user_id", "2");
        assertEquals("李四便利店", shop.get("shopname").getAsString());
        // The stored province, city, district and address fields, joined, must give the full
        // address.
        assertEquals("广东省广州市天河区天河路200号", shop.get("province").getAsString() + shop.get("city").getAsString()
                + shop.get("district").getAsString() + shop.get("address").getAsString());
        // subif stays 0 after step 1; the photo test expects -1 once step 2 is sent.
        assertEquals(0, entity("users", "user_id", "2").get("subif").getAsInt());
    }

    @Test
    public void shopDataChecksEachFieldBeforeSending() throws Exception {
        loginAs("13800000002", "123456");
        PersonalDataManageActivity form = Robolectric.buildActivity(PersonalDataManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDataManageActivity.class).putExtra("ishome", "ishome")).setup().get();
        // Each row gives name, address, phone, full name, short name and the expected toast; the
        // third row's phone has only ten digits.
        String[][] cases = {{"", "a", "13800000002", "b", "c", form.getString(R.string.input_name)},
                {"李四", "", "13800000002", "b", "c", form.getString(R.string.input_adress)},
                {"李四", "a", "1380000000", "b", "c", form.getString(R.string.input_true_phone)},
                {"李四", "a", "13800000002", "b", "c", form.getString(R.string.select_citys)}};
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3], c[4]);
            click(form, R.id.tv_next_step);
            assertEquals(c[5], toast());
        }
        pickRegion(form, 0, null);
        // A full name of a single space still gets the full-name toast.
        fill(form, "李四", "a", "13800000002", " ", "c");
        click(form, R.id.tv_next_step);
        assertEquals("请输入店铺全称", toast());
        fill(form, "李四", "a", "13800000002", "b", "");
        click(form, R.id.tv_next_step);
        assertEquals("请输入店铺简称", toast());
        // The pause gives any stray request time to land before the check that no shop record was
        // stored.
        idleFor(500);
        assertNull(entity("shops", "user_id", "2"));
    }

    @Test
    public void regionPickerLoadsEachLevelUnderThePickedOne() throws Exception {
        loginAs("13800000002", "123456");
        PersonalDataManageActivity form = Robolectric.buildActivity(PersonalDataManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalDataManageActivity.class).putExtra("ishome", "ishome")).setup().get();
        // One row down on the province wheel selects the next province, and the test waits until
        // its city and district lists have replaced the old ones.
        pickRegion(form, 1, "杭州市,宁波市;西湖区,上城区");
        assertEquals("浙江省杭州市西湖区", text(form, R.id.edit_storeaddress));
        fill(form, "李四", "文三路1号", "13800000002", "李四便利店", "李四便利");
        click(form, R.id.tv_next_step);
        waitUntil(() -> entity("shops", "user_id", "2") != null);
        assertEquals("浙江省杭州市西湖区", entity("shops", "user_id", "2").get("province").getAsString()
                + entity("shops", "user_id", "2").get("city").getAsString() + entity("shops", "user_id", "2").get("district").getAsString());
        pickRegion(form, R.id.month2, 2, "广州市,深圳市,东莞市;null"); // a city without districts
        assertEquals("广东省东莞市", text(form, R.id.edit_storeaddress));
    }

    @Test
    public void photosAreSentAndTheShopGoesUnderReview() throws Exception {
        loginAs("13800000002", "123456");
        // Step 1 is sent straight through UserRequest and must return status 0, so step 2 opens
        // for a user who already has a shop record.
        assertEquals(0, UserRequest.subStoreInfo("李四", 2, 52, 500, "天河路200号", "13800000002", "", "李四便利店", "李四便利")
                .execute().body().getStatus());
        PersonalDataManageActivity form = Robolectric.buildActivity(PersonalDataManageActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), PersonalDataManageActivity.class).putExtra("ishome", "ishome")).setup().get();
        PersonalDataManageStep2Activity step2 = Robolectric.buildActivity(PersonalDataManageStep2Activity.class, new Intent(
                RuntimeEnvironment.getApplication(), PersonalDataManageStep2Activity.class).putExtra("ishome", "ishome")).setup().get();
        // Fills the first five slots only, using the camera for index 1, so the first submit must
        // fail as incomplete.
        for (int i = 0; i < PHOTOS.length - 1; i++) {
            pickPhoto(step2, PHOTOS[i], i == 1);
        }
        click(step2, R.id.tv_bind);
        assertEquals("证件资料选取不完整", toast());
        pickPhoto(step2, R.id.img_store_inside, false);
        click(step2, R.id.tv_bind);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RegisterSuccessActivity success = next(RegisterSuccessActivity.class);
        JsonObject shop = entity("shops", "user_id", "2");
        assertEquals("0", shop.get("examine").getAsString());
        assertEquals("0", shop.get("data_type").getAsString());
        // Downloads the stored inside photo from the server that `server` points at.
        BufferedImage sent = ImageIO.read(new URL(server.url() + shop.get("store_inside").getAsString()));
        assertEquals("40x30", sent.getWidth() + "x" + sent.getHeight());
        long error = 0;
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                // Only the low byte (the blue channel) is compared, since every channel of the
                // grey source carries the same value.
                error += Math.abs((sent.getRGB(x, y) & 0xff) - grey(x, y));
            }
        }
        // 1200 is the 40 * 30 pixel count, so the bound keeps the mean absolute error below 8 grey
        // levels.
        assertTrue("mean error " + error / 1200.0, error < 1200 * 8); // sent without a needless loss of quality
        assertEquals(-1, entity("users", "user_id", "2").get("subif").getAsInt());

        // The success screen's next step must close itself along with step 2 and the form beneath
        // it.
        click(success, R.id.tv_next_step);
        assertTrue(success.isFinishing());
        assertTrue(step2.isFinishing());
        assertTrue(form.isFinishing());
    }

    @Test
    public void storeDataShowsTheShopAndItsReviewState() throws Exception {
        loginAs("13800000001", "123456");
        StoreDataManageActivity store = open(StoreDataManageActivity.class);
        // The review state loads asynchronously; a non-empty label shows it has arrived.
        waitUntil(() -> text(store, R.id.tv_type).length() > 0);
        assertEquals("审核成功", text(store, R.id.tv_type));
        assertEquals("张三鲸选便利店", text(store, R.id.et_full_name));
        assertEquals("广东省广州市天河区", text(store, R.id.edit_storeaddress));
        assertEquals(View.GONE, store.findViewById(R.id.tv_bind).getVisibility());

        // A second login on the same run shows a shop whose review is still pending.
        loginAs("13800000003", "123456");
        StoreDataManageActivity waiting = open(StoreDataManageActivity.class);
        waitUntil(() -> text(waiting, R.id.tv_type).length() > 0);
        assertEquals("审核中", text(waiting, R.id.tv_type));
        assertEquals("王五杂货铺", text(waiting, R.id.et_full_name));
    }

    @Test
    public void refusedShopIsSentAgainAndGoesUnderReview() throws Exception {
        // The stored shop for user 1 is marked as refused before login, so the store screen opens
        // in its failed state with tv_bind visible.
        entity("shops", "user_id", "1").addProperty("examine", "-1");
        loginAs("13800000001", "123456");
        StoreDataManageActivity store = open(StoreDataManageActivity.class);
        waitUntil(() -> "审核失败".equals(text(store, R.id.tv_type)));
        click(store, R.id.tv_bind);
        PersonalDataManageActivity form = next(PersonalDataManageActivity.class);
        fill(form, "张三", "天河路101号", "13800000001", "张三便利店", "张三便利");
        pickRegion(form, 0, null);
        click(form, R.id.tv_next_step);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PersonalDataManageStep2Activity step2 = next(PersonalDataManageStep2Activity.class);
        // Picking the company option is what gives the data_type "1" checked at the end, against
        // "0" in the photo test.
        click(step2, R.id.rdobtn_company);
        pickAllPhotos(step2);
        click(step2, R.id.tv_bind);
        // The store screen that is already open must update itself once step 2 is sent.
        waitUntil(() -> "审核中".equals(text(store, R.id.tv_type)));
        assertTrue(step2.isFinishing());
        assertTrue(form.isFinishing());
        assertEquals("张三便利店", text(store, R.id.et_full_name));
        assertEquals(View.GONE, store.findViewById(R.id.tv_bind).getVisibility());
        assertEquals("1", entity("shops", "user_id", "1").get("data_type").getAsString());
    }

    @Test
    public void bankCardChecksTheNameAndTheCardNumber() throws Exception {
        loginAs("13800000001", "123456");
        click(open(BankcardActivity.class), R.id.tv_right);
        BindCardActivity bind = next(BindCardActivity.class);
        bind.findViewById(R.id.edit_storeaddress).requestFocus();
        bind.findViewById(R.id.edit_ownername).requestFocus(); // the card number gives up the focus
        // The two long numbers differ only in the last digit; 6222021234567890128 passes the Luhn
        // check (digit sum 80) and ...127 does not, and the 11-digit number is too short.
        String[][] cases = {{"Zhang", "6222021234567890128", "请输入中文姓名"},
                {"张三", "6222021234567890127", "请输入正确的银行卡号"},
                {"张三", "62220212345", "请输入正确的银行卡号"}};
        for (String[] c : cases) {
            type(bind, R.id.edit_ownername, c[0]);
            type(bind, R.id.edit_storeaddress, c[1]);
            click(bind, R.id.tv_next_step);
            assertEquals(c[2], toast());
        }
        // Resets toasts so the null check below cannot be satisfied or broken by a toast left over
        // from the cases above.
        ShadowToast.reset();
        type(bind, R.id.edit_storeaddress, "6222021234567890128");
        click(bind, R.id.tv_next_step);
        assertNull(toast());
        // A valid name and card number show no toast here, and the test also expects no new
        // activity and the form to stay open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(bind.isFinishing());
    }
}
