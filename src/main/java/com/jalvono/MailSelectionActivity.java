/*
 * Shows the device's contact email addresses for selection and returns the chosen ones to the
 * screen that opened it. The incoming "LIST" extra is read first. initViews then sets up the list
 * and starts LongOperation, which queries the contacts off the UI thread, marks addresses found in
 * the incoming list as selected and hands the result to MailSelectionAdapter. Tapping right_tv
 * returns the adapter's selected addresses under "LIST" with RESULT_OK and closes.
 */
package com.jalvono;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Adapter.MailSelectionAdapter;
import com.Adapter.OnItemClickLitener;
import com.Models.MailModel;
import com.Utility.BaseActivity;
import com.ixrador.R;

import java.util.ArrayList;

public class MailSelectionActivity extends BaseActivity {

    @Bind(R.id.genric_rv)
    RecyclerView genric_rv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.progressBar)
            ProgressBar progressBar;
    private MailSelectionAdapter mailSelectionAdapter;

    ArrayList<String> lst;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_selection);
        ButterKnife.bind(this);
        // Has to run before initViews, because the background query started there reads lst.
        getIntentData();
        setAppBar("");
        initViews();
    }

    private void getIntentData() {
        lst = getIntent().getStringArrayListExtra("LIST");
    }

    private void initViews() {
        mailSelectionAdapter = new MailSelectionAdapter(this,new OnItemClickLitener() {
            @Override
            public void onClick(int id, int position, Object object) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        genric_rv.setLayoutManager(linearLayoutManager);
        genric_rv.setAdapter(mailSelectionAdapter);

        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("LIST",mailSelectionAdapter.getSelectedMailList());
                setResult(RESULT_OK,intent);
                finish();

            }
        });
        new LongOperation().execute();

    }

    /**
     * Walks every contact and runs a second query for that contact's email rows, adding each
     * address once, in the order it is first met. names tracks the addresses already added, so an
     * address shared by two contacts shows once. Runs on LongOperation's worker thread.
     */
    public ArrayList<MailModel> getNameEmailDetails() {
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<MailModel> DataList = new ArrayList<MailModel>();
        ContentResolver cr = getContentResolver();
        Cursor cur = cr
                .query(ContactsContract.Contacts.CONTENT_URI, null, null,
                        null, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));

                Cursor cur1 = cr.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID
                                + " = ?", new String[] { id }, null);
                while (cur1.moveToNext()) {
                    String email = cur1
                            .getString(cur1
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    if(email!=null){
                        MailModel model = new MailModel();
                        model.email = email;
                        for(String selected : lst){
                            if(selected.equals(email)){
                                model.isSelected = true;
                                break;
                            }
                        }

                        if(email.equals("contact@mail.example")){
                            System.out.println("STR : "+email);
                        }
                        if(email!=null)
                        if (!names.contains(email)) {
                            DataList.add(model);
                            names.add(email);
                        }}
                }
                // Each contact's email cursor is closed before the next contact; the contact
                // cursor is closed after the loop.
                cur1.close();
            }
        }
        cur.close();
        // addresses passed in but not found in the contacts are kept as selected, hidden entries
        for(String str : lst){
            if(!names.contains(str)){
                MailModel model = new MailModel();
                model.email = str;
                model.isSelected = true;
                model.isShown = false;
                DataList.add(model);
            }
        }
        return DataList;
    }

    /**
     * onPreExecute shows the spinner and onPostExecute fills the adapter and hides it, both on the
     * UI thread; only the contacts query runs in the background.
     */
    private class LongOperation extends AsyncTask<String, Void, ArrayList<MailModel>> {

        @Override
        protected ArrayList<MailModel> doInBackground(String... params) {
            return getNameEmailDetails();
        }

        @Override
        protected void onPostExecute(ArrayList<MailModel> list) {

            mailSelectionAdapter.setList(list);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
