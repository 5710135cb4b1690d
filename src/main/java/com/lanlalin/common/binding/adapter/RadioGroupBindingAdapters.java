package com.lanlalin.common.binding.adapter;

import android.widget.RadioGroup;

import com.lanlalin.common.command.ReplyCommand;

/**
 * Binding adapter of RadioGroup.
 */
public class RadioGroupBindingAdapters {

    /** A change of the checked button runs the command with the checked id. */
    public static void onCheckedChangedCommand(RadioGroup radioGroup, final ReplyCommand<CheckedDataWrapper> command) {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (command != null) {
                command.execute(new CheckedDataWrapper(checkedId));
            }
        });
    }

    public static class CheckedDataWrapper {
        private final int checkedId;

        public CheckedDataWrapper(int checkedId) {
            this.checkedId = checkedId;
        }

        public int getCheckedId() {
            return checkedId;
        }
    }
}
