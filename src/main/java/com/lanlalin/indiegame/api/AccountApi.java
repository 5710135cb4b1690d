/*
 * Static entry points for account-related server calls, all built on one shared Retrofit service.
 * Each method builds a request, pipes it through an RxTransformers transformer (or sets schedulers
 * directly), and subscribes a subscriber that delivers the result to the caller's
 * OnResponseListener. Calls for a signed-in user read userId and token from the AccountCenter
 * singleton when they are made, so they depend on login having filled it. Device-based calls send
 * the Android ID and signature from CommonHelper instead. Several methods build a ReplyCommand
 * through HttpUtils.getRetryCommand whose action re-invokes the same method with the same
 * arguments, and hand it to the subscriber.
 */
package com.lanlalin.indiegame.api;

import android.content.Context;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.BannerInfo;
import com.lanlalin.center.entity.LoginRegisterAccountForm;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.indiegame.entity.AdsCdConfig;
import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AuthenticationEntity;
import com.lanlalin.indiegame.entity.ChangePasswordForm;
import com.lanlalin.indiegame.entity.EmailBindForm;
import com.lanlalin.indiegame.entity.SetPasswordForm;
import com.lanlalin.indiegame.dispatch.subscriber.BaseWebSubscriber;
import com.lanlalin.indiegame.dispatch.subscriber.LoadingSubscriber;
import com.lanlalin.indiegame.dispatch.subscriber.GsonSubscriber;
import com.lanlalin.indiegame.dispatch.transform.RxTransformers;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountApi {
    /**
     * A single UserApi proxy created at class load and shared by every method; the class keeps no
     * other state.
     */
    private static final UserApi accountService = RetrofitFactory.httpsCreate("https://api.example", UserApi.class);

    public static void registerAccount(Context context, LoginRegisterAccountForm loginRegisterAccountForm, OnResponseListener<User> listener) {
        // Posts the form together with the device's Android ID and signature to the service's
        // login endpoint, and GsonSubscriber parses the reply into a User. No retry command is
        // built for this call.
        accountService.login(loginRegisterAccountForm, CommonHelper.getAndroidId(context), CommonHelper.getSignature(context))
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new GsonSubscriber<>(listener));
    }

    public static void loadBlockStatus(Context context, OnResponseListener listener) {
        // Sends a fixed key string with the Android ID only. The subscriber gets a null command,
        // so no retry action is attached.
        accountService.bindMacId("blockFortnite", CommonHelper.getAndroidId(context))
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, null));
    }

    public static void loginByDevice(Context context, OnResponseListener<User> listener,boolean isShowLoadingDialog) {
        // The isShowLoadingDialog flag is forwarded unchanged to LoadingSubscriber. No user
        // credentials are read here, only device identity.
        accountService.getUserByDevice(CommonHelper.getAndroidId(context), CommonHelper.getSignature(context))
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new LoadingSubscriber<>(context, listener, null,isShowLoadingDialog));
    }

    //邮箱操作
    public static void submitEmailBind(Context context, String type, EmailBindForm emailBindForm, OnResponseListener listener) {
        // The retry action calls this method again with the same type and form, so a retry repeats
        // whichever branch was taken the first time.
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> submitEmailBind(context, type, emailBindForm, listener));
        // Only the exact string "email.bind" takes the bind branch, and any other value goes to
        // the delete branch. type must not be null, because equals is called on it.
        if (type.equals("email.bind")) {
            accountService.bindEmail(emailBindForm, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                    .compose(RxTransformers.errorToastTransformer(context))
                    .subscribe(new BaseWebSubscriber<>(listener, command));
        } else {
            // The delete branch sends no form, so emailBindForm is ignored on this path.
            accountService.deleteEmails(AccountCenter.newInstance().userId.get(),AccountCenter.newInstance().userId.get(),AccountCenter.newInstance().token.get())
                    .compose(RxTransformers.errorToastTransformer(context))
                    .subscribe(new BaseWebSubscriber<>(listener, command));
        }
    }

    /**
     * Load banner information
     */
    public static void loadBanners(Context context,boolean showLoading,boolean isTransformer,OnResponseListener<Map<String, List<BannerInfo>>> listener) {
        // isTransformer only selects the transformer: true uses emptyTransformer, false uses
        // errorToastTransformer(context). The request and the subscriber are the same in both
        // branches, and neither attaches a retry command.
        if(isTransformer) {
            accountService.getSubpackAds()
                    .compose(RxTransformers.emptyTransformer())
                    .subscribe(new LoadingSubscriber<>(context, listener, null,showLoading));
        }else {
            accountService.getSubpackAds()
                    .compose(RxTransformers.errorToastTransformer(context))
                    .subscribe(new LoadingSubscriber<>(context, listener, null,showLoading));
        }
    }

    public static void loadAdsConfig(Context context, OnResponseListener<AdsCdConfig> listener) {
        // Needs no user credentials, yet still gets a retry action that reloads the config with
        // the same listener.
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> loadAdsConfig(context, listener));
        accountService.getAdsCdConfig()
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, command));
    }

    public static void submitAuthentication(Context context, AuthenticationEntity authenticationEntity, OnResponseListener<String> listener) {
        // userId and token are read each time the method runs, so a retry triggered through the
        // command sends whatever values AccountCenter holds at that moment.
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> submitAuthentication(context, authenticationEntity, listener));
        accountService.submitIdCard(authenticationEntity, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, command));
    }

    public static void changePassword(Context context, ChangePasswordForm changePasswordForm, OnResponseListener listener) {
        // The form is posted with the current credentials, and a retry re-posts the same form
        // object.
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> changePassword(context, changePasswordForm, listener));
        accountService.changePassword(changePasswordForm, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, command));
    }

    public static void requestVerifyCode(Context context, String email, OnResponseListener listener) {
        // Only the email is sent, with no device or user credentials. LoadingSubscriber is built
        // here with its three-argument constructor and a null command.
        accountService.sendPasswordResetEmail(email)
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new LoadingSubscriber<>(context, listener, null));
    }

    public static void setPassword(Context context, boolean isShowLoadingDialog,SetPasswordForm setPasswordForm, OnResponseListener listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> setPassword(context, isShowLoadingDialog,setPasswordForm, listener));
        // This is the only call that sends both device identity and user credentials. Its retry
        // keeps the original isShowLoadingDialog value.
        accountService.setPassword(setPasswordForm, CommonHelper.getAndroidId(context), CommonHelper.getSignature(context), AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new LoadingSubscriber<>(context, listener, command,isShowLoadingDialog));
    }

    public static void loadBindStatus(Context context, OnResponseListener<String> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> loadBindStatus(context, listener));
        // Result is delivered as a String to the listener, with a retry that reloads the status.
        accountService.getIdCardStatus(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, command));
    }

    public static void verifyAccount(Context context, String email, OnResponseListener listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> verifyAccount(context, email, listener));
        // Sends the address with the current userId and token, and attaches a retry that resends
        // to the same address.
        accountService.sendEmailCode(email, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, command));

    }

    public static void refreshAuthToken(Context context, OnResponseListener<AuthTokenResponse> listener) {
        // Unlike the other methods, this one applies no RxTransformers transformer. The request
        // runs on a new thread and the result is observed on the Android main thread, with no
        // retry command.
        accountService.getAuthToken(AccountCenter.newInstance().userId.get(),
                CommonHelper.getAndroidId(context),
                CommonHelper.getSignature(context))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<>(context, listener, null));
    }

    public static void loadAppConfig(Context context, OnResponseListener<AppConfig> listener) {
        // Needs no user credentials and attaches no retry.
        accountService.getAppConfig()
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener,null));
    }

    public static void loginAsGuest(Context context, OnResponseListener<AuthTokenResponse> listener) {
        // Uses device identity only, not AccountCenter, and always passes true as
        // LoadingSubscriber's dialog flag.
        accountService.renewAuthToken(CommonHelper.getAndroidId(context), CommonHelper.getSignature(context))
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new LoadingSubscriber<>(context, listener, null,true));
    }

    public static void loadUserInfo(Context context, OnResponseListener<User> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> loadUserInfo(context, listener));
        // The retry action re-requests the user info with the same listener.
        accountService.getUserInfo(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(RxTransformers.errorToastTransformer(context))
                .subscribe(new BaseWebSubscriber<>(listener, command));
    }
}
