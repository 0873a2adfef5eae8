package com.test.cheng.practice.view.saleman;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.test.cheng.practice.R;
import com.test.cheng.practice.ShopTest;
import com.test.cheng.practice.model.bean.GoodsListVo;
import com.test.cheng.practice.model.bean.SaleManAdressEvent;
import com.test.cheng.practice.model.bean.SaleManShouyeVo;
import com.test.cheng.practice.view.CustomerMainActivity;
import com.test.cheng.practice.view.StartActivity;
import com.test.cheng.practice.view.customer.payment.PaymentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The salesman 13800000004 (selling for supplier 1, serving the buyers 5, 6, 7) and what his tests share. */
public abstract class SalemanTest extends ShopTest {

    @Before
    public void login() throws Exception {
        loginAs("13800000004", "123456");
    }

    /** The main screen as the hub's buy entry opens it for a salesman. */
    static CustomerMainActivity main() {
        StartActivity hub = Robolectric.buildActivity(StartActivity.class).setup().get();
        hub.findViewById(R.id.tv_to_bug).performClick();
        return next(CustomerMainActivity.class);
    }

    /** The activity tab's goods list, once its first page is shown. */
    static RecyclerView activityTab(CustomerMainActivity main) throws Exception {
        main.findViewById(R.id.ll_two).performClick();
        waitUntil(() -> main.findViewById(R.id.recyclerview2) != null && ((RecyclerView) main.findViewById(R.id.recyclerview2)).getAdapter() != null);
        return (RecyclerView) main.findViewById(R.id.recyclerview2);
    }

    /** The brand's goods screen, started with the intent that the home's brand grid builds. */
    static GoodsListInSaleManActivity brand(String brandId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListInSaleManActivity.class).putExtra("brand_id", brandId);
        return Robolectric.buildActivity(GoodsListInSaleManActivity.class, intent).setup().get();
    }

    /** The checkout of the salesman's cart lines 1 (goods 1 x48) and 2 (goods 5 x4), for the buyer if one is given. */
    PaymentActivity checkout(String buyer) throws Exception {
        server.data.getAsJsonArray("carts").add(cartLine("1", "1", "48", "1.20"));
        server.data.getAsJsonArray("carts").add(cartLine("2", "5", "4", "12.50"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("rec_id", "1,2");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        if (buyer != null) {
            EventBus.getDefault().post(new SaleManAdressEvent(buyer));
            waitText(pay, "收货人：");
        }
        return pay;
    }

    static JsonObject cartLine(String recId, String goodsId, String number, String price) {
        return cartRow("4", recId, goodsId, number, price, "0");
    }

    /** Lays the whole list out: its load-more footer shows and asks for the next page. */
    static void layoutAll(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
    }

    static int size(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    /** The goods names of a salesman's goods list, in order. */
    static String names(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            if (o instanceof GoodListInSaleManFragment.MultipleItem) o = ((GoodListInSaleManFragment.MultipleItem) o).getBean();
            s.append(o instanceof SaleManShouyeVo.GoodsBean ? ((SaleManShouyeVo.GoodsBean) o).getGoods_name()
                    : ((GoodsListVo.ListBean) o).getGoods_name()).append('\n');
        }
        return s.toString();
    }

    /** Taps the card's cart button, + on the quantity dialog's row n times, and adds; returns the dialog. */
    static Dialog addToCart(View card, int plus) {
        card.findViewById(R.id.img_add_cart).performClick();
        idleFor(10);
        Dialog d = ShadowDialog.getLatestDialog();
        layoutAll((RecyclerView) d.findViewById(R.id.recyclerview));
        for (int i = 0; i < plus; i++) d.findViewById(R.id.tv_product_num_incre).performClick();
        d.findViewById(R.id.tv_commit).performClick();
        return d;
    }

    /** A goods of supplier 1 on sale: a copy of goods 4 with a new id, the name, category and brand, and stock. */
    JsonObject addGoods(String name, String catId, String brandId) {
        JsonObject g = goods("4").deepCopy();
        g.addProperty("goods_id", String.valueOf(server.data.getAsJsonArray("goods").size() + 1));
        g.addProperty("goods_name", name);
        g.addProperty("cat_id", catId);
        g.addProperty("brand_id", brandId);
        g.addProperty("goods_number", "100");
        server.data.getAsJsonArray("goods").add(g);
        return g;
    }

    JsonObject goods(String id) {
        return server.data.getAsJsonArray("goods").get(Integer.parseInt(id) - 1).getAsJsonObject();
    }

    JsonObject lastOrder() {
        JsonArray orders = server.data.getAsJsonArray("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The cart lines as user:goods:number. */
    List<String> cart() {
        List<String> lines = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("carts")) {
            JsonObject c = e.getAsJsonObject();
            lines.add(c.get("user_id").getAsString() + ":" + c.get("goods_id").getAsString() + ":" + c.get("goods_number").getAsString());
        }
        return lines;
    }
}
