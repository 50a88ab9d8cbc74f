package com.daltevex.application.info.data.v3.parallel;

import com.daltevex.application.info.data.v3.lists.SettingsModel;

/**
 * The settings table of the parallel view ("parallel" in a dataset's database), loaded over the
 * dataset's matrix and kept like the list settings.
 */
public class ParallelSettings extends SettingsModel {
}
