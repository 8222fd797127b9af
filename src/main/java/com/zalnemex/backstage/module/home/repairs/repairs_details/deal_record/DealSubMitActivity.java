package com.zalnemex.backstage.module.home.repairs.repairs_details.deal_record;

import com.zalnemex.backstage.module.commit.base.BaseFragmentActivity;

public class DealSubMitActivity extends BaseFragmentActivity {
}
