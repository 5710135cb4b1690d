/*
 * Bridges EditText text changes to ReplyCommands: each TextWatcher callback wraps its arguments
 * and runs the matching command, skipping a null one. Each call adds one more watcher and removes
 * none, so binding twice runs the commands twice.
 */
package com.lanlalin.common.binding.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanlalin.common.command.ReplyCommand;

/**
 * Binding adapter of EditText.
 */
public class EditTextBindingAdapters {

    /** Runs the commands around each change of the text; the last one gets the new text. */
    public static void addTextChangedListener(EditText editText, final ReplyCommand<TextChangeDataWrapper> beforeTextChangedCommand,
                                              final ReplyCommand<TextChangeDataWrapper> onTextChangedCommand,
                                              final ReplyCommand<String> afterTextChangedCommand) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (beforeTextChangedCommand != null) {
                    // The count and after values of beforeTextChanged fill the wrapper's before
                    // and count fields, matching the order of onTextChanged; typing a at the end
                    // of hi gives start 2, before 0, count 1 in both wrappers.
                    beforeTextChangedCommand.execute(new TextChangeDataWrapper(s, start, count, after));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangedCommand != null) {
                    onTextChangedCommand.execute(new TextChangeDataWrapper(s, start, before, count));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (afterTextChangedCommand != null) {
                    // The Editable is copied to a String, so the command gets a snapshot that
                    // later edits do not change.
                    afterTextChangedCommand.execute(s.toString());
                }
            }
        });
    }

    /** One change as the TextWatcher reports it. */
    public static class TextChangeDataWrapper {
        public final CharSequence s;
        public final int start;
        public final int before;
        public final int count;

        public TextChangeDataWrapper(CharSequence s, int start, int before, int count) {
            this.s = s;
            this.start = start;
            this.before = before;
            this.count = count;
        }
    }
}
