/*
 * Drives a consent flow through the q2 types. The constructor publishes itself as the static
 * instance and requests an info update, and that request's success listener loads a form when
 * consentInfo.a() is true. loadConsentForm and showConsentForm post their work to App's handler,
 * and the loaded form is kept in consentForm for showConsentForm to display. Failures reported to
 * the q2 listeners are only logged, and getConsentStatus reports 0 while consentInfo is null.
 */
package com.valritor.wordrings4;

import android.util.Log;

class ConsentManager {
    private q2.c_2 consentInfo;
    private q2.b_2 consentForm;

    public static ConsentManager instance;

    ConsentManager() 
    {
    	instance = this;
    	q2.d_2 params = new q2.d_2.a_2()
                .b(false)
                .a(); 
    	// consentInfo is assigned here, before the update call, because the success listener reads
    	// it when it fires.
    	consentInfo = q2.f_2.a(App.getInstance().getContext());
    	q2.c_2.b_2 successListener = new q2.c_2.b_2() {
    		@Override
    		public void a() {
    			if (consentInfo.a()) 
    			{
    				loadConsentForm();
    			}
    		}
    	};

    	q2.c_2.a_2 errorListener = new q2.c_2.a_2() {
			@Override
			public void a(q2.e_2 error) {
				Log.d("[Monkey UMPManager]", "Consent info update failure: " + error.a());
			}
		};

		consentInfo.b(App.getInstance().getContext(), params, successListener, errorListener);
    }
    
    int getConsentStatus()
    {
    	if(consentInfo == null)
    	{
    		Log.d("[Monkey UMPManager]", "Consent information is null");
    		return 0;
    	}
    	return consentInfo.c();
    }
    
    void loadConsentForm()
    {
    	App.getInstance().getHandler().post(new Runnable() 
    	{
    		@Override
    		public void run() 
    		{
    			q2.f_2.b(App.getInstance().getContext(),
    	                new q2.f_2.b_2() 
    				    {
    	                	@Override
    	                	public void b(q2.b_2 form) 
    	                	{
    	                		// A later successful load overwrites the stored form.
    	                		consentForm = form;
    	                	}
    				    },
    	                new q2.f_2.a_2() 
    				    {
    						@Override
    						public void a(q2.e_2 error) {
    							Log.d("[Monkey UMPManager]", "Consent form load failure: " + error.a());
    						}
    					});
    		}
    	});
    }
    
    void showConsentForm(final BooleanCallback callback) 
    {
    	if(consentInfo == null)
    	{
    		Log.d("[Monkey UMPManager]", "Consent information is null");
    		if (callback != null) {
				callback.onResult(false);
			}
    		return;
    	}
    	// Each branch below ends by reporting exactly one result to a non-null callback; the
    	// true/false pair inside the show listener is reported only when that listener runs.
    	App.getInstance().getHandler().post(new Runnable() 
    	{
    		@Override
    		public void run() 
    		{
        		// status 2: consent is required
        		if (consentInfo.c() == 2)
        		{
        			if(consentForm == null)
        			{
        				Log.d("[Monkey UMPManager]", "Consent form is null");
        				if(callback != null)
            			{
        					callback.onResult(false);
            			}
        				return;
        			}
        			consentForm.a(App.getInstance().getContext(), 
        					new q2.b_2.a_2() {
        				@Override
        				public void a(q2.e_2 error) {
        					if (error != null) 
        					{
        						Log.d("[Monkey UMPManager]", "Error showing consent form: " + error.a());
        						if(callback != null)
                    			{
        							callback.onResult(false);
                    			}
        						return;
        					}
        					// After a successful show a new form is requested, and consentForm is
        					// replaced once that load succeeds.
        					loadConsentForm();
        					if(callback != null)
                			{
        						callback.onResult(true);
                			}
        				}
        			});
        		}
        		else if (callback != null)
        		{
        			callback.onResult(false);
        		}
             }

    	 });
    }
}
