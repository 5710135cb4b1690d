package com.lanlalin.indiegame.view.activity.inbox;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * View model of the mailbox (fragment_inbox).
 */
public class InboxViewModel extends ViewModel {
}
