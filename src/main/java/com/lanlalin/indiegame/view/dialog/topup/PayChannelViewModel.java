/*
 * View model for one payment channel row. openUrlCommand opens a signed pay URL in a browser, and
 * thirdPayCommand starts third-party pay and stores the product id. morePayEnabled is worked out
 * once, at construction, from app config and MorePayChecker.
 */
package com.lanlalin.indiegame.view.dialog.topup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.entity.PmInfo;
import com.lanlalin.indiegame.helper.ActivityNavigator;
import com.lanlalin.indiegame.helper.BrowserUtils;
import com.lanlalin.indiegame.helper.MorePayChecker;
import com.lanlalin.indiegame.helper.ToastHelper;

public class PayChannelViewModel extends ListItemViewModel<PmInfo> {

    private String productId;
    public ReplyCommand openUrlCommand = new ReplyCommand(this::openPayUrl);
    public ReplyCommand thirdPayCommand = new ReplyCommand(this::startThirdPay);
    public ObservableField<Boolean> morePayEnabled = new ObservableField<>(false);

    public PayChannelViewModel(Context context, PmInfo item, String productId) {
        super(context, item);
        this.productId = productId;
        checkMorePay();
    }

    private void checkMorePay() {
        AppConfig appConfig = AppInfoCenter.newInstance().getAppConfig();
        if (appConfig != null) {
            // The flag stays false when no config has loaded. It becomes true only if more-pay is
            // open in the config and MorePayChecker reports no block.
            morePayEnabled.set(appConfig.isOpenMorePay() && !MorePayChecker.isBlocked(context));
        }
    }

    private void openPayUrl() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(buildPayUrl()));
        // When no browser is found, a toast is shown and no intent is sent. A failure to start an
        // activity is only printed.
        if (BrowserUtils.hasBrowser(context)) {
            try {
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            ToastHelper.showErrorTipShort(context, R.string.no_browser);
        }
    }

    private void startThirdPay() {
        ActivityNavigator.showNotice(context, productId, "token.recharge.pay",
                String.valueOf(AccountCenter.newInstance().userId.get()));
        // The product id is saved under a shared key after the notice is requested, so later code
        // can read which product is being paid.
        SharedUtils.putString(context, "product.id.for.shared", productId);
    }

    private String buildPayUrl() {
        // The URL is built at click time from the current account. It carries the user id, product
        // id, the channel's currency and pmId, and the access token as query parameters.
        return "https://mods.example/web/public/pay/api/v2/public/pay/signature?userId="
                + String.valueOf(AccountCenter.newInstance().userId.get())
                + "&productId=" + productId
                + "&currency=" + item.getCurrency()
                + "&pmId=" + item.getPmId()
                + "&Access-Token="
                + AccountCenter.newInstance().token.get();
    }

    @Override
    public PmInfo getItem() {
        // This returns the base item typed as PmInfo, which PayChannelListModel.onBind reads to
        // check isFirst.
        return super.getItem();
    }
}
