/*
 * Dialog that shows the protocol text from the app's assets and closes when the user agrees. The
 * constructor wires the agree command, binds the layout with itself as view model, then starts
 * loading. The text is read on an I/O thread and handed to ProtocolObserver on the main thread,
 * which writes it into protocolText so the bound view updates.
 */
package com.lanlalin.indiegame.view.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.indiegame.AppFlags;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.databinding.AgreementBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgreementDialog extends HideNavigationBarDialog {

    public ReplyCommand agreeCommand;
    public ObservableField<String> protocolText = new ObservableField<>("");

    public AgreementDialog(Context context) {
        super(context);
        // Assigned before initView so the binding sees a non-null command.
        agreeCommand = new ReplyCommand(this::dismissIfShowing);
        initView();
        loadProtocol();
    }

    private void loadProtocol() {
        Observable.<String>create(
                subscriber -> {
                    String line = "";
                    try {
                        // The Chinese-language file is chosen when AppFlags.isChina is set,
                        // otherwise the default one.
                        InputStream in = context.getResources().getAssets().open(AppFlags.isChina ? "blockman_online_protocol_zh.txt" : "blockman_online_protocol.txt");
                        InputStreamReader reader = new InputStreamReader(in, "UTF-8");
                        BufferedReader bufReader = new BufferedReader(reader);
                        StringBuilder builder = new StringBuilder();
                        while ((line = bufReader.readLine()) != null) {
                            // readLine strips line endings, so each line gets a "\n" added back; a
                            // non-empty file therefore always yields text ending in a newline.
                            builder.append(line);
                            builder.append("\n");
                        }
                        bufReader.close();
                        reader.close();
                        in.close();
                        subscriber.onNext(builder.toString());
                        subscriber.onCompleted();
                    } catch (IOException e) {
                        // On a read error the dialog still receives a value: whatever line last
                        // held, which is the empty string when the asset could not be opened.
                        Log.e("NexFragment", "读取数据失败。。。" + e.toString());
                        subscriber.onNext(line);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProtocolObserver(this));
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            // Uses cancel rather than dismiss, so any cancel listener also runs.
            cancel();
        }
    }

    private void initView() {
        AgreementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_agreement, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }
}
