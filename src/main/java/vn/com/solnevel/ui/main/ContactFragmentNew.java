/*
 * Shows the device's contacts in a sorted, searchable list with a letter index, behind an overlay
 * that stays until contact read and write access are both granted. Each resume runs
 * checkPermission, which, when a refresh is due, first shows cached contacts and then loads a
 * fresh list; both go through commitData, which sorts them, keeps the full list in listAll and
 * refills the adapter. Typing in the search box restarts a 600 ms timer whose task filters listAll
 * by name or number off the main thread and posts the matches to the adapter. The view is built
 * once and kept in binding; later onCreateView calls only wrap it in a new frame.
 */
package vn.com.solnevel.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.torteren.contact.thecontact.databinding.FragmentContactNewBinding;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.PermissionRequest;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vn.com.solnevel.App;
import vn.com.solnevel.adapter.ContactAdapterNew;
import vn.com.solnevel.adapter.OnClickContactListener;
import vn.com.solnevel.db.ContactHelper;
import vn.com.solnevel.db.cache.ContactCache;
import vn.com.solnevel.model.contact.Contact;
import vn.com.solnevel.model.contact.PhoneNumber;
import vn.com.solnevel.ui.BaseActivity;
import vn.com.solnevel.ui.BaseFragment;
import vn.com.solnevel.ui.ContactAddActivity;
import vn.com.solnevel.ui.ContactDetailActivity;
import vn.com.solnevel.utils.PhoneNumberUtils;
import vn.com.solnevel.widget.FastScrollView;
import vn.demo.base.util.BaseUtils;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class ContactFragmentNew extends BaseFragment {

    /**
     * Inflated once and reused for the fragment's lifetime, so the views and listeners set up in
     * initView survive view recreation; it is null only until the first onCreateView.
     */
    public FragmentContactNewBinding binding;
    private ContactAdapterNew contactAdapterNew;
    /**
     * Subscription of the running contact load; checkPermission replaces it and onDestroy ends it.
     */
    protected Subscription mLoadContact;
    /**
     * Wrapper returned as the fragment's view; a new one is made on each onCreateView.
     */
    private FrameLayout frame;
    /**
     * Full sorted list from the last commitData; the search filters it and an empty query restores
     * it. It stays empty until the first load lands, which checkPermission treats as needing a
     * load.
     */
    private ArrayList<Contact> listAll = new ArrayList<>();
    /**
     * Pending search task; onTextChanged cancels it so that only the last edit in a burst runs.
     */
    private Timer timer;

    public ContactFragmentNew() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The binding root is still a child of the old frame, and a view can have only one parent,
        // so it is detached here before being added to the new frame.
        if (frame != null) {
            frame.removeAllViews();
            frame = null;
        }
        frame = new FrameLayout(getActivity());
        // Only the first call inflates and wires listeners; later calls reuse the same views,
        // which keeps the search text, the adapter and the scroll position.
        if (binding == null) {
            binding = FragmentContactNewBinding.inflate(inflater, container, false);
            initView();
        }
        frame.addView(binding.getRoot());
        return frame;
    }

    public void initView() {
        // An empty listener makes the overlay clickable, so taps on it are consumed and do not
        // reach the list beneath.
        binding.rlPermission.setOnClickListener(v -> {
        });
        binding.tvGrantPermission.setOnClickListener(view -> {
            // This works only when the host is MainActivity; any failure, such as a different host
            // type, is silently ignored.
            try {
                ((MainActivity) getActivity()).requestContactPermission();
            } catch (Exception e) {
            }
        });
        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen is added on top of this one rather than replacing it, and it
                // goes on the back stack so Back removes it.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, new SettingFragment()).addToBackStack(null).commit();
            }
        });
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // Taps less than 600 ms after the last recorded one are dropped, so a double tap
                // opens one add screen. The timestamp is static on BaseActivity and is shared with
                // any other code that sets it.
                if (currentTime - BaseActivity.timeClick < 600L) {
                    return;
                }
                BaseActivity.timeClick = currentTime;
                Intent i = new Intent(getActivity(), ContactAddActivity.class);
                startActivity(i);
            }
        });
        binding.rcView.setHasFixedSize(false);
        // use a linear layout manager
        binding.rcView.setLayoutManager(new LinearLayoutManager(getContext()));

        // onClick does nothing here; the adapter's hideKeyboard callback reuses this fragment's
        // method.
        contactAdapterNew = new ContactAdapterNew(getContext(), new OnClickContactListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void hideKeyboard() {
                hideSoftKeyboard();
            }
        });

        binding.rcView.setAdapter(contactAdapterNew);

        binding.rcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard hides when the user starts dragging the list, not on scrolls made
                // by code.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftKeyboard();
                }
            }
        });

        binding.etSearch.addTextChangedListener(searchTextWatcher);
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the search box has focus, the cancel link replaces the letter index. On
                // losing focus, the index comes back after 200 ms, unless binding is null by then.
                if (hasFocus) {
                    binding.tvCancel.setVisibility(View.VISIBLE);
                    binding.fastScrollView.setVisibility(View.GONE);
                } else {
                    binding.tvCancel.setVisibility(View.GONE);
                    binding.fastScrollView.postDelayed(() -> {
                        if (binding == null) {
                            return;
                        }
                        binding.fastScrollView.setVisibility(View.VISIBLE);
                    }, 200);
                }
            }
        });

        binding.tvCancel.setOnClickListener(v -> {
            // Clearing the text fires the watcher, which restores the full list after its 600 ms
            // delay. clearFocus then brings the letter index back through the focus listener.
            binding.etSearch.setText("");
            hideSoftKeyboard();
            if (binding != null) {
                if (binding.etSearch.hasFocus()) {
                    binding.etSearch.clearFocus();
                }
            }
        });
        binding.ivDelete.setOnClickListener(v -> {
            // Only the text is cleared; focus and keyboard stay, and the watcher restores the full
            // list.
            binding.etSearch.setText("");
        });
        binding.fastScrollView.setFastScrollViewListener(new FastScrollView.FastScrollViewListener() {
            @Override
            public void scrollTo(String s) {
                // Linear scan of the list the adapter currently shows, stopping at the first
                // contact whose first char equals the tapped letter and placing it at the top. A
                // letter with no match leaves the list where it is. Example: tapping "M" with
                // [Anna, Mai, Minh] puts Mai, at index 1, at the top.
                for (int index = 0; index < contactAdapterNew.list.size(); index++) {
                    if (contactAdapterNew.list.get(index).getFirstChar().equals(s)) {
                        ((LinearLayoutManager) binding.rcView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                        break;
                    }
                }
            }

            @Override
            public void scrollToTop() {
                try {
                    // Any failure here, such as a missing layout manager, is ignored.
                    binding.rcView.getLayoutManager().scrollToPosition(0);
                } catch (Exception e) {

                }
            }
        });

        // The search bar background follows the dark or light setting at the time the view is
        // built; because initView runs only once, later onCreateView calls do not reapply it.
        DarkModeUtil.configDarkSearch(getContext(), binding.rlSearch);
    }

    /**
     * Both READ_CONTACTS and WRITE_CONTACTS are required; missing either shows the overlay and
     * loads nothing. With both granted, the overlay goes and a load runs only when the app's
     * refresh flag is set.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) == PERMISSION_GRANTED) {
            binding.rlPermission.setVisibility(View.GONE);
            // Nothing is shown yet, so the spinner appears and the refresh flag is forced on. This
            // makes sure a resume with an empty list always loads.
            if (listAll == null || listAll.size() == 0) {
                if (binding != null) {
                    binding.pb.setVisibility(View.VISIBLE);
                }
                App.getAppThis().setRefreshData(true);
            }
            if (App.getAppThis().isRefreshData()) {
                try {
                    // Cached contacts, when there are any, are shown at once so the list is not
                    // blank while the fresh load runs. A failure reading the cache is ignored and
                    // the load still runs.
                    if (ContactCache.getContacts().size() >= 1) {
                        commitData(ContactCache.getContacts());
                    }
                } catch (Exception e) {

                }
                // The load runs on a new thread and delivers its result on the main thread. A load
                // still running is dropped for the new one.
                if (mLoadContact != null) mLoadContact.unsubscribe();
                mLoadContact = ContactHelper.getListContact(getContext()).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<Contact>>() {
                            @Override
                            public void call(List<Contact> list) {
                                // The fresh list replaces the cached one. Then, if the host
                                // activity was opened with a tel: link, the first contact with a
                                // number containing that phone opens in the detail screen.
                                commitData(list);
                                if (getActivity() != null && getActivity().getIntent() != null) {
                                    if (getActivity().getIntent() != null) {
                                        if (getActivity().getIntent().getScheme() != null) {
                                            if (getActivity().getIntent().getScheme().equals("tel")) {
                                                try {
                                                    // The "tel:" prefix and the encoded plus sign are
                                                    // stripped, the rest is URL-decoded and formatted
                                                    // with PhoneNumberUtils, and spaces, parentheses and
                                                    // hyphens are dropped. Example: the data
                                                    // "tel:%2B84%20912" becomes "84%20912", then "84
                                                    // 912", and the formatted result then loses those
                                                    // separators.
                                                    String phone = PhoneNumberUtils.formatPhoneNumber(URLDecoder.decode(getActivity()
                                                            .getIntent().getDataString().replace("tel:", "").replace("%2B", ""), "UTF-8"))
                                                            .replaceAll("[ ()-]", "");
                                                    for (Contact contact : list) {
                                                        for (PhoneNumber pm : contact.getNumbers()) {
                                                            // This is a contains match, so the link number can
                                                            // be just part of a stored number; the return stops
                                                            // at the first hit. A failure to decode or format
                                                            // skips the lookup.
                                                            if (pm.getNumberSearch().contains(phone)) {
                                                                ContactDetailActivity.launch(getActivity(), contact);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                // The flag is cleared as soon as the load starts, not when it ends, so a resume
                // during the load does not start another one. Later resumes skip the load until
                // the flag is set again.
                App.getAppThis().setRefreshData(false);
            }
        } else {
            binding.rlPermission.setVisibility(View.VISIBLE);
        }
    }

    private void commitData(List<Contact> list) {
        // The passed list is sorted in place, by the name with accents and case ignored, so "adam"
        // and "Ánh" sort before "Zoe", as the headers and the letter index group them.
        Collections.sort(list, new Comparator<Contact>() {
            @Override
            public int compare(Contact lhs, Contact rhs) {
                return lhs.getSearchName().compareTo(rhs.getSearchName());
            }
        });
        // With no activity, as after detach, the sorted list is dropped and nothing is shown.
        if (getActivity() != null) {
            // listAll becomes a new copy of the list, so a search still reading the old one on its
            // timer thread is not disturbed. The adapter list is refilled from listAll, and the
            // letter index is rebuilt from it.
            getActivity().runOnUiThread(() -> {
                binding.pb.setVisibility(View.GONE);
                listAll = new ArrayList<>(list);
                contactAdapterNew.list.clear();
                contactAdapterNew.list.addAll(listAll);
                contactAdapterNew.notifyDataSetChanged();
                binding.fastScrollView.initView(listAll);
            });
        }
    }

    /**
     * Debounced search: onTextChanged cancels the pending task, and afterTextChanged schedules a
     * new one 600 ms out on a fresh Timer. Example: typing "a", "n" and "h" within 600 ms runs one
     * search, for "anh", 600 ms after the "h".
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    try {
                        // This runs on the timer thread and reads the text at run time, so it
                        // always uses the latest text.
                        String query = binding.etSearch.getText().toString().trim();
                        // A query that is empty after trimming, such as only spaces, hides the
                        // delete icon and restores the full list with an empty qValue.
                        if (!TextUtils.isEmpty(query)) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.ivDelete.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.ivDelete.setVisibility(View.GONE);
                                    contactAdapterNew.list.clear();
                                    contactAdapterNew.list.addAll(listAll);
                                    contactAdapterNew.qValue = "";
                                    contactAdapterNew.notifyDataSetChanged();
                                }
                            });
                            return;
                        }
                        ArrayList<Contact> tmpList = new ArrayList<>();
                        // The accent-stripped query is trimmed again. A contact matches when its
                        // search name contains it, or else when any number's search form contains
                        // it, and each contact is added at most once.
                        final String qValue = BaseUtils.removeAccent(query, true, true).trim();
                        for (Contact contact : listAll) {
                            if (contact.getSearchName().contains(qValue)) {
                                tmpList.add(contact);
                                continue;
                            }
                            if (contact.getNumbers().size() > 0) {
                                for (PhoneNumber pm : contact.getNumbers()) {
                                    boolean isBreak = false;
                                    try {
                                        // A number whose search form cannot be read counts as no
                                        // match, so one bad entry does not end the whole search.
                                        isBreak = pm.getNumberSearch().contains(qValue);
                                    } catch (Exception e) {
                                        isBreak = false;
                                    }

                                    if (isBreak) {
                                        tmpList.add(contact);
                                        break;
                                    }
                                }
                            }
                        }

                        // The matches and the query go to the adapter on the main thread. Any
                        // exception in the task is printed, and the list is left as it was.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                contactAdapterNew.list.clear();
                                contactAdapterNew.list.addAll(tmpList);
                                contactAdapterNew.qValue = qValue;
                                contactAdapterNew.notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 600);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running is stopped, so its result does not reach commitData after the
        // fragment is destroyed.
        if (mLoadContact != null) {
            mLoadContact.unsubscribe();
        }
    }

    public void hideSoftKeyboard() {
        // A focused view is needed for its window token; with none, nothing happens.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Access is rechecked on every resume, so access granted in system settings hides the
        // overlay and loads contacts on return.
        checkPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results are passed on; the dispatcher takes the
        // permission names from its own array.
        ContactFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The dispatcher calls this once both permissions are granted; it reruns the same check as
     * onResume.
     */
    void readContact() {
        checkPermission();
    }

    void showRationale(PermissionRequest request) {
        // No explanation is shown; the system request is made at once.
        request.proceed();
    }

    /**
     * The overlay stays, so its button can ask again.
     */
    void onPermissionContactDenied() {
    }

    /**
     * Called when access is denied and no rationale is due; it takes no action, and the overlay
     * stays.
     */
    void onNeverAskAgainContact() {
    }
}
