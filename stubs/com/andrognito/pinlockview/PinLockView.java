// Stand-in for PinLockView (a 1-9, 0 and delete keypad that reports the PIN), written from the app's calls.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PinLockView extends RecyclerView {
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
    private static final int DELETE = 11;
    private String pin = "";
    private int pinLength = 4;
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            pinLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "pinLength", 4);
        }
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new KeyAdapter());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        indicatorDots = dots;
        if (dots != null) {
            dots.setPinLength(pinLength);
            dots.updateDot(pin.length());
        }
    }

    public void setPinLength(int length) {
        pinLength = length;
        if (indicatorDots != null) indicatorDots.setPinLength(length);
    }

    public int getPinLength() {
        return pinLength;
    }

    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null) indicatorDots.updateDot(0);
    }

    private void onKey(int key) {
        if (key == DELETE) {
            if (!pin.isEmpty()) update(pin.substring(0, pin.length() - 1));
        } else if (!KEYS[key].isEmpty() && pin.length() < pinLength) {
            update(pin + KEYS[key]);
        }
    }

    private void update(String newPin) {
        pin = newPin;
        if (indicatorDots != null) indicatorDots.updateDot(pin.length());
        if (listener == null) return;
        if (pin.isEmpty()) listener.onEmpty();
        else if (pin.length() == pinLength) listener.onComplete(pin);
        else listener.onPinChange(pin.length(), pin);
    }

    private class KeyAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView key = new TextView(parent.getContext());
            float density = getResources().getDisplayMetrics().density;
            key.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (64 * density)));
            key.setGravity(Gravity.CENTER);
            key.setTextColor(0xFF212121);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            return new ViewHolder(key) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView key = (TextView) holder.itemView;
            key.setText(KEYS[position]);
            key.setOnClickListener(v -> onKey(holder.getBindingAdapterPosition()));
            key.setOnLongClickListener(v -> {
                if (holder.getBindingAdapterPosition() != DELETE || pin.isEmpty()) return false;
                update("");
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return KEYS.length;
        }
    }
}
