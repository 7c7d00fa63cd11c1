/*
 * Shows the phone's contacts sorted by pinyin, each with its saved ringtone file name, and lets
 * the user pick one and open one of three screens with that name. On each resume, saved
 * contact–ringtone records are read from the database into a map. A background thread then reads
 * and sorts the contacts and hands the array to a main-thread handler. The handler stores the
 * array in stringArr and calls getData, which builds the list, a 26-letter side index and a
 * floating letter overlay. stringArr and webNameArr run in parallel, one entry per row, and the
 * adapter, index touches and scroll callbacks all read them by the same position.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavio.vring.Entity.ContactsVring;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.PingYinUtil;
import com.pelvavio.vring.Util.ProgressDialogUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsActivity extends Activity
        implements AbsListView.OnScrollListener {
    /**
     * The contact list; listview below is the A–Z index strip beside it.
     */
    private ListView list;
    private MyListAdapter adapter;
    private ListView listview;
    /**
     * Letters of the index strip, one per row; the touch listener indexes into it by row, so its
     * 26 entries match the height/26 row size used in getData.
     */
    private String[] py = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Last MotionEvent action seen on the index strip; DisapearThread keeps the overlay shown
     * while it is 2 (ACTION_MOVE).
     */
    private int touchState;
    /**
     * Latest list scroll state, read by DisapearThread before it hides the overlay.
     */
    private int scrollState;
    private TextView txtOverlay;
    private WindowManager windowManager;
    private DisapearThread disapearThread;
    /**
     * Pinyin of each name in stringArr, in the same order; its first letters drive the section
     * headers, the overlay letter and binSearch jumps.
     */
    private ArrayList<String> webNameArr;
    /**
     * Name of the row last tapped, passed as the contactName extra to each of the three option
     * screens.
     */
    private String contactName;

    // 填充数据用到的字段
    List<Boolean> stateList = new ArrayList<Boolean>();
    /**
     * Contact name to ringtone file name (the text after the last '/' of the saved URL), rebuilt
     * on each onResume.
     */
    private Map<String, String> contactsVringMaps;

    // 联系人名字数组
    private String[] stringArr = new String[]{"我在哪", "安全", "我有2个哦",
            "哈哈", "你猜", "排序啊", "屏幕太长了", "啊啊啊啊啊啊", "我有2个哦",
            ".来个字符试试", "@@标点符号呢", "奶奶的", "abbaye du Mont des Cats"
    };
    
    @ViewInject(R.id.tv_navTitle)
    private TextView tv_navTitle;
    @ViewInject(R.id.ll_choose)
    private LinearLayout ll_choose;

    /**
     * Closes the page with the reverse slide animation.
     */
    @OnClick(R.id.ll_navLeft)
    public void ll_navLeftOnClick(View v){
        finish();
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }
    
    /**
     * List rows map one-to-one onto stringArr, so the position picks the tapped contact's name;
     * the choice panel then waits for one of the three options below.
     */
    @OnItemClick(R.id.list)
    	public void listOnItemClick(AdapterView<?> parent, View view, int position,
    			long id) {
    		ll_choose.setVisibility(View.VISIBLE);
    		contactName = stringArr[position];
    }
    
    @OnClick(R.id.rl_loacl)
    	public void rl_loaclOnClick(View view){
    		// The three option handlers differ only in the screen they start; each passes the
    		// remembered contact name.
    		Intent intent = new Intent(this, LocalFilesActivity.class);
    		intent.putExtra("contactName", contactName);
    		startActivity(intent);
    		overridePendingTransition(R.anim.move_in, R.anim.move_out);
    	}
    
    @OnClick(R.id.rl_auto)
    	public void rl_autoOnClick(View view){
    		Intent intent = new Intent(this, AutodyneActivity.class);
    		intent.putExtra("contactName", contactName);
    		startActivity(intent);
    		overridePendingTransition(R.anim.move_in, R.anim.move_out);
    	}
    
    @OnClick(R.id.rl_download)
    	public void rl_downloadOnClick(View view){
    		Intent intent = new Intent(this, DownloadActivity.class);
    		intent.putExtra("contactName", contactName);
    		startActivity(intent);
    		overridePendingTransition(R.anim.move_in, R.anim.move_out);
    	}
    
    @OnClick(R.id.ll_choose)
    	public void ll_chooseOnClick(View view){
    		// A tap on the panel itself hides it again without choosing an option.
    		ll_choose.setVisibility(View.GONE);
    	}
    
    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        // Only views are set up here; contacts are loaded in onResume, so they are reloaded each
        // time the page comes back to the front.
        setContentView(R.layout.contact);
        ViewUtils.inject(this);
        
        tv_navTitle.setText("联系人");
    }

    /**
     * Runs on the main thread from the handler, after it has put the names that getContactData
     * sorted in stringArr.
     */
    public void getData() {
        // The overlay of an earlier load goes before a new one is added.
        if (txtOverlay != null) windowManager.removeView(txtOverlay);
        // The overlay is a separate window that takes neither focus nor touches, so taps pass
        // through to the list; it starts hidden and is shown by scrolling and index touches.
        txtOverlay = (TextView) LayoutInflater.from(this).inflate(
                R.layout.list_popup_char_hint, null);
        txtOverlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(txtOverlay, lp);
        disapearThread = new DisapearThread();

        // Builds the pinyin twin of stringArr: row i shows stringArr[i] and takes its section
        // letter from webNameArr[i].
        webNameArr = new ArrayList<String>();
        for (int i = 0; i < stringArr.length; i++) {
            String py = PingYinUtil.getPingYin(stringArr[i]);
            webNameArr.add(py);
            stateList.add(false);
        }

        list = (ListView) findViewById(R.id.list);
        listview = (ListView) findViewById(R.id.listview);
        adapter = new MyListAdapter(this);
        list.setAdapter(adapter);
        list.setOnScrollListener(this);
        // Fixed 26-row adapter for the index strip; it ignores observers because its content never
        // changes.
        listview.setAdapter(new ListAdapter() {
            private LayoutInflater inflater;

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
            }

            @Override
            public boolean isEmpty() {
                return false;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                inflater = LayoutInflater.from(getApplication());
                TextView text = (TextView) inflater.inflate(
                        R.layout.textview, null);
                text.setGravity(Gravity.CENTER);
                // Each row gets a 26th of the strip height, so the letters fill it and match the
                // row size the touch listener divides by.
                text.setHeight(listview.getHeight() / 26);
                text.setText(py[position]);
                return text;
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return py.length;
            }

            @Override
            public boolean isEnabled(int position) {
                // Rows are disabled, so the strip takes no item clicks; jumps come from the touch
                // listener instead.
                return false;
            }

            @Override
            public boolean areAllItemsEnabled() {
                return false;
            }
        });
        listview.setDivider(null);

        // listview的onTouchListener
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchState = event.getAction();
                int hightLevel = listview.getHeight() / 26;// ListView每格高度
                int position = (int) (event.getY() / hightLevel);// 当前getY除以每格的高度得到所位于的格子数
                // Worked example: a 520 px strip gives 20 px rows, so a touch at y = 45 falls in
                // row 2, letter C.
                if (position >= 0 && position < 26) {
                    String s = py[position];
                    txtOverlay.setText(s);
                    txtOverlay.setVisibility(View.VISIBLE);
                    // Each touch restarts the 1.5 s hide timer, so the letter stays up while the
                    // finger keeps moving.
                    handler.removeCallbacks(disapearThread);
                    handler.postDelayed(disapearThread, 1500);
                    // Jumps to the first contact whose pinyin starts with that letter; a letter
                    // with no contacts leaves the list where it is.
                    int localPosition = binSearch(webNameArr, s);
                    if (localPosition != -1) {
                        list.setSelection(localPosition);
                    }
                }

                // Returning false leaves the event to the strip's own handling as well.
                return false;
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        try {
            // Shows the letter of the middle visible row: with firstVisibleItem 10 and 7 rows
            // visible, that is row 10 + 3 = 13. Any exception, such as an index past the end of
            // webNameArr, is swallowed and the text stays as it was.
            txtOverlay.setText(String.valueOf(webNameArr.get(
                    firstVisibleItem + (visibleItemCount >> 1)).charAt(0))
                    .toUpperCase());
        } catch (Exception e) {
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        // When scrolling stops, the overlay hides after 1.5 s; any other state shows it at once.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            handler.removeCallbacks(disapearThread);
            handler.postDelayed(disapearThread, 1500);
        } else {
            txtOverlay.setVisibility(View.VISIBLE);
        }
    }

    private class DisapearThread implements Runnable {
        @Override
        public void run() {
            // Hides only if the list is idle and the last strip touch was not ACTION_MOVE, so a
            // delayed run does not hide the letter while the user is still dragging.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && touchState != 2) {
                txtOverlay.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Linear scan, not a binary search: returns the first index whose entry starts with s,
     * ignoring case, or -1. For entries starting a, a, b and s = "B" it returns 2. Because the
     * list is sorted by pinyin, the first hit is the start of that letter's section.
     */
    public static int binSearch(ArrayList<String> string, String s) {
        int result = -1;
        for (int i = 0; i < string.size(); i++) {
            if (s.equalsIgnoreCase(""
                    + string.get(i).charAt(0))) {
                result = i;
                break;
            }
        }
        return result;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 数据尚未加载完成时浮层还未创建
        if (txtOverlay != null) {
            txtOverlay.setVisibility(View.INVISIBLE);
            windowManager.removeView(txtOverlay);
        }
    }

    public class PinyinComparator implements Comparator<Object> {

        @Override
        public int compare(Object o1, Object o2) {
            String str1 = PingYinUtil.getPingYin((((String) o1)
                    .toLowerCase()));
            String str2 = PingYinUtil.getPingYin((((String) o2)
                    .toLowerCase()));
            return str1.compareTo(str2);
        }
    }

    /**
     * Columns requested from the phone data table; the index constants below point into this
     * order.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,
            Phone.CONTACT_ID};

    private static final int PHONES_DISPLAY_NAME_INDEX = 0;

    private static final int PHONES_NUMBER_INDEX = 1;

    /**
     * Filled by getPhoneContacts on the loader thread; each call replaces it with a fresh list.
     */
    public static ArrayList<String> mContactsName = new ArrayList<String>();

    // 1.使用ContentResolver查找联系人数据
    private void getPhoneContacts() {
        mContactsName = new ArrayList<String>();

        ContentResolver resolver = getContentResolver();
        Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, null);
        if (phoneCursor != null) {
            // The table has one row per phone number, so a contact with several numbers comes up
            // several times; contains() keeps only its first occurrence, and rows with an empty
            // number are skipped.
            while (phoneCursor.moveToNext()) {
                // 得到手机号码
                String phoneNumber = phoneCursor
                        .getString(PHONES_NUMBER_INDEX);
                // 当手机号码为空或者为空字段跳过当前循环
                if (TextUtils.isEmpty(phoneNumber))
                    continue;

                // 得到联系人名称
                String contactName = phoneCursor
                        .getString(PHONES_DISPLAY_NAME_INDEX);

                if (!mContactsName.contains(contactName)) {
                    mContactsName.add(contactName);
                }
            }

            phoneCursor.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        DbUtils db = DbUtils.create(this);
        contactsVringMaps = new HashMap<String, String>();
        try {
            List<ContactsVring> contactsVringList = db
                    .findAll(ContactsVring.class);
            if (contactsVringList != null && contactsVringList.size() != 0) {
                for (ContactsVring cv : contactsVringList) {
                    // The value is the URL's last path segment: for ".../rings/a.mp4" it is
                    // "a.mp4", and a URL with no '/' gives lastIndexOf -1, so the whole URL is
                    // kept.
                    contactsVringMaps.put(
                            cv.getContactsName(),
                            cv.getVringUrl().substring(
                                    cv.getVringUrl().lastIndexOf("/") + 1,
                                    cv.getVringUrl().length()));
                }
            }
        } catch (DbException e) {
            // A database failure leaves the map empty, so every row shows the default ringtone
            // text.
            e.printStackTrace();
        }

        ll_choose.setVisibility(View.GONE);
        // A progress dialog covers the page until the handler dismisses it after the load.
        ProgressDialogUtil.showProgressDialog(this);
        // A new load runs on each resume; getData removes the previous overlay before adding a new
        // one.
        new getContactData().start();

        MobclickAgent.onPageStart("联系人页面");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("联系人页面");
        MobclickAgent.onPause(this);
    }

    /**
     * Created with the activity on the main thread, so this callback runs there and may touch
     * views.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // A page already destroyed gets no list and no overlay window.
            if (!isDestroyed()) {
                stringArr = (String[]) msg.obj;
                getData();
            }
            // The dialog is dismissed whether or not the page is still alive.
            ProgressDialogUtil.dismissProgressdialog(ContactsActivity.this);
            return false;
        }
    });

    class getContactData extends Thread {
        @Override
        public void run() {
            super.run();

            getPhoneContacts();
            // Sorts a new array; the handler puts it in stringArr on the main thread, where the
            // list reads it.
            String[] names = mContactsName.toArray(new String[mContactsName.size()]);

            Arrays.sort(names, new PinyinComparator());

            // Message 0 carries the sorted array to the handler.
            handler.obtainMessage(0, names).sendToTarget();
        }
    }

    /**
     * Groups the four views of one contact row; getView stores it as the row's tag.
     */
    public final class ViewHolder {
        public TextView firstCharHintTextView;
        public TextView orderTextView;
        public TextView nameTextView;
        public ImageView check_btn;
    }

    /**
     * Draws one row per webNameArr entry and reads the displayed name from stringArr at the same
     * position.
     */
    private class MyListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return webNameArr.size();
        }

        @Override
        public Object getItem(int position) {
            return webNameArr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            // A fresh row is inflated on every call; convertView is not reused.
            View view = inflater.inflate(R.layout.list_item_contact, null);
            final ViewHolder holder = new ViewHolder();

            holder.firstCharHintTextView = (TextView) view
                    .findViewById(R.id.text_first_char_hint);
            holder.orderTextView = (TextView) view.findViewById(R.id.order);
            holder.nameTextView = (TextView) view.findViewById(R.id.content);
            holder.check_btn = (ImageView) view.findViewById(R.id.check_btn);

            holder.orderTextView.setText(stringArr[position]);

            // Shows this contact's saved ringtone file name, or the default ringtone string when
            // the map has no entry for the name.
            if (contactsVringMaps != null && contactsVringMaps.size() != 0
                    && contactsVringMaps.keySet().contains(stringArr[position])) {
                holder.nameTextView
                        .setText(contactsVringMaps.get(stringArr[position]));
            } else {
                holder.nameTextView.setText(R.string.defaultvring);
            }

            char previewChar;
            // Section header: a row shows its uppercase pinyin initial only when it differs from
            // the previous row's. Row 0 compares with a space, so it always shows one. After a row
            // starting with b, a row starting with c shows the header C.
            int idx = position - 1;
            if (idx >= 0) {
                previewChar = webNameArr.get(idx).charAt(0);
            } else {
                previewChar = ' ';
            }
            char currentChar = webNameArr.get(position).charAt(0);
            previewChar = Character.toUpperCase(previewChar);
            currentChar = Character.toUpperCase(currentChar);
            if (currentChar != previewChar) {
                holder.firstCharHintTextView.setVisibility(View.VISIBLE);
                holder.firstCharHintTextView.setText(String
                        .valueOf(currentChar));
            } else {
                holder.firstCharHintTextView.setVisibility(View.GONE);
            }
            view.setTag(holder);
            return view;
        }

    }
}
