/*
 * Shows a full-width payment sheet at the bottom of the screen with payment methods, a coupon row
 * and the total, and reports the user's choice through PaymentSelectListener. onCreate builds
 * PaymentMode entries from the parallel name and image arrays. initView then binds the views,
 * wires the buttons and attaches the adapter. Tapping the coupon row starts CouponActivity for a
 * result on the host activity, which must pass the picked coupon back through setCouponIndex and
 * updateDiscount. The pay button hands the coupon index and the 1-based selected row to the
 * listener without dismissing the dialog.
 */
package com.priberel.app.moto.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.now.CouponActivity;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.mode.PaymentMode;

import java.util.ArrayList;
import java.util.List;

public class PaymentDialog extends Dialog {

    private Activity activity;
    /**
     * Parallel to paymentImages: entry i of each array forms row i, and the loop in onCreate
     * indexes both by this array's length, so the two must have the same length.
     */
    private String[] paymentNames = {"微信支付"};
    private Integer[] paymentImages = {R.drawable.ic_wx};
    private RecyclerView paymentList;
    private BaseRecyclerAdapter<PaymentMode> paymentAdapter;
    private List<PaymentMode> paymentModes;
    private ImageView closeButton;
    private RelativeLayout couponLayout;
    private Button payButton;
    private PaymentSelectListener listener;
    private TextView discountView;
    private TextView buyView;
    private TextView totalView;
    private ImageView couponIcon;
    private ImageView couponArrow;
    /**
     * -1 means no coupon. It is reset to -1 each time the coupon screen opens, so if no later
     * setCouponIndex call follows, no coupon is applied.
     */
    private int couponIndex = -1;
    /**
     * 1-based row number of the chosen payment method; the initial 1 preselects the first row.
     */
    private int selectedPayment = 1;
    /**
     * 1 shows the coupon icon and hides the arrow; any other value does the reverse. The coupon
     * row stays clickable in both cases.
     */
    private int payType;
    private float price;

    public PaymentDialog(Activity activity, int payType, float price) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.payType = payType;
        this.price = price;
    }

    private void initAdapter() {
        paymentAdapter = new BaseRecyclerAdapter<PaymentMode>(activity, paymentModes, R.layout.item_payment) {
            @Override
            protected BaseViewHolder2 createHolder(View view, int type) {
                return new PaymentViewHolder(view);
            }

            @Override
            public void bindData(RecyclerView.ViewHolder holder, int position, PaymentMode data) {
                super.bindData(holder, position, data);
                PaymentViewHolder viewHolder = (PaymentViewHolder) holder;
                viewHolder.icon.setImageResource(paymentModes.get(position).getPaymentImg());
                viewHolder.text.setText(paymentModes.get(position).getPaymentText());
                // If the tap leaves the box checked, this row becomes the selection.
                // notifyDataSetChanged then rebinds every row from selectedPayment, so tapping the
                // box of the row already selected unchecks it only until the rebind checks it
                // again.
                viewHolder.checkBox.setOnClickListener(v ->{
                    if (viewHolder.checkBox.isChecked()) {
                        selectedPayment = (position+1);
                    }
                    notifyDataSetChanged();
                });
                viewHolder.itemView.setOnClickListener(v -> {
                    selectedPayment = (position+1);
                    notifyDataSetChanged();
                });
                // The checked state is recomputed from selectedPayment on every bind, because row
                // views are recycled.
                if (selectedPayment == position+1) {
                    viewHolder.checkBox.setChecked(true);
                } else {
                    viewHolder.checkBox.setChecked(false);
                }
            }
        };
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_payment, null);
        closeButton = (ImageView) view.findViewById(R.id.dialog_payment_close);
        couponLayout = (RelativeLayout) view.findViewById(R.id.dialog_payment_coupon_layout);
        payButton = (Button) view.findViewById(R.id.dialog_payment_pay);
        paymentList = (RecyclerView) view.findViewById(R.id.dialog_payment_list);
        discountView = view.findViewById(R.id.dialog_payment_discount);
        RelativeLayout buyLayout = view.findViewById(R.id.dialog_payment_buy_layout);
        buyView = view.findViewById(R.id.dialog_payment_buy);
        RelativeLayout priceLayout = view.findViewById(R.id.dialog_payment_price_layout);
        totalView = view.findViewById(R.id.dialog_payment_total);
        couponIcon = view.findViewById(R.id.dialog_payment_coupon_ic);
        couponArrow = view.findViewById(R.id.dialog_payment_coupon_arrow);
        // Runs after the findViewById calls because it attaches listeners to those fields.
        initListeners();
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.horizontalMargin = 0;
        params.verticalMargin = 0;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        // initAdapter reads paymentModes, which onCreate fills before calling initView.
        initAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        paymentList.setLayoutManager(linearLayoutManager);
        paymentList.setAdapter(paymentAdapter);
        totalView.setText(" ￥" + price);
        buyView.setText("购买");
        if (payType == 1) {
            couponIcon.setVisibility(View.VISIBLE);
            couponArrow.setVisibility(View.GONE);
        } else {
            couponIcon.setVisibility(View.GONE);
            couponArrow.setVisibility(View.VISIBLE);
        }
    }

    private void initListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, CouponActivity.class);
                intent.putExtra("type", 1);
                couponIndex = -1;
                // The result for request code 404 is delivered to the host activity's
                // onActivityResult, not to this dialog.
                activity.startActivityForResult(intent, 404);
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The second argument is selectedPayment, the 1-based row, not the payType
                    // field.
                    listener.onPaymentSelected(couponIndex, selectedPayment);
                }
            }
        });
    }

    public void setListener(PaymentSelectListener listener) {
        this.listener = listener;
    }

    public void setCouponIndex(int index) {
        couponIndex = index;
    }

    public void updateDiscount(double couponPrice){
        // A total at or below zero is shown as 0.01. Otherwise the float price goes through
        // String.valueOf, so the BigDecimal subtraction works on its printed decimal, e.g. price
        // 29.9f and coupon 5.0 give 24.9 rather than a long binary fraction. totalView is created
        // in initView, so this must run after the dialog has first been shown.
        totalView.setText(price - couponPrice <= 0 ?  " ￥0.01" : " ￥" + new java.math.BigDecimal(String.valueOf(price)).subtract(java.math.BigDecimal.valueOf(couponPrice)));
        discountView.setText("-￥" + couponPrice);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentModes = new ArrayList<>();
        for (int i = 0 ;i < paymentNames.length;i++) {
            PaymentMode mode = new PaymentMode();
            mode.setPaymentText(paymentNames[i]);
            mode.setPaymentImg(paymentImages[i]);
            paymentModes.add(mode);
        }
        initView();
    }

    public interface PaymentSelectListener {
        void onPaymentSelected(int couponIndex, int payType);
    }

    /**
     * Holds the icon, label and checkbox of one item_payment row, looked up once per view.
     */
    public static class PaymentViewHolder extends BaseViewHolder2 {
        ImageView icon;
        TextView text;
        CheckBox checkBox;

        PaymentViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_payment_icon);
            text = view.findViewById(R.id.item_payment_text);
            checkBox = view.findViewById(R.id.item_payment_checked);
        }
    }
}
