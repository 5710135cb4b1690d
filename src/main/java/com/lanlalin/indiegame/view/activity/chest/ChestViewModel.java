package com.lanlalin.indiegame.view.activity.chest;

import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * View model of the chest screen (activity_chest).
 */
public class ChestViewModel extends ViewModel {
}
