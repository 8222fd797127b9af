package com.zalnemex.backstage.module.home.repairs.repairs_details.repairs_details_man;

import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;

public class RepairManDetailNewActivity extends BaseFragmentActivity {
}
