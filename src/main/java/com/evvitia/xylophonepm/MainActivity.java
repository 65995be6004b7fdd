/*
 * Runs a one-screen xylophone that leads the player through a poem's notes one key at a time, and
 * charges coins for it. onCreate sets up the views, the note-to-key maps, the sounds and the ads,
 * then fetches the poem list; the first poem's note sequence becomes keyString. callKey then
 * lights the key at key_Count and dims and disables all the others. Each touch on the lit key
 * plays its sound and moves key_Count on. Finishing a sequence costs one coin, stored in
 * SharedPreferences under "coins", and rewarded video ads add coins back.
 */
package com.evvitia.xylophonepm;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.evvitia.xylophonepm.retrofit.GetDataService;
import com.evvitia.xylophonepm.retrofit.RetrofitClientInstance;
import com.evvitia.xylophonepm.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Acts as the ItemClickListener for the poem list in the menu dialog, which lets the player switch
 * poems. It also acts as the RewardedVideoAdListener, which is where watched videos turn into
 * coins.
 */
public class MainActivity extends AppCompatActivity implements ItemClickListener, RewardedVideoAdListener {

    private final int NR_OF_SIMULTANEOUS_SOUNDS = 7;
    private final float LEFT_VOLUME = 1.0f;
    private final float RIGHT_VOLUME = 1.0f;
    private final int NO_LOOP = 0;
    private final int PRIORITY = 0;
    private final float NORMAL_PLAY_RATE = 1.0f;

    private int mASoundId;
    private int mBSoundId;
    private int mCSoundId;
    private int mDSoundId;
    private int mESoundId;
    private int mFSoundId;
    private int mGSoundId;

    ImageView imgRefresh;
    TextView txtTitle;
    TextView txtCoin;
    ImageView a_key;
    ImageView b_key;
    ImageView c_key;
    ImageView d_key;
    ImageView e_key;
    ImageView f_key;
    ImageView g_key;
    ImageView c_key8;

    TextView txt_A;
    TextView txt_B;
    TextView txt_C;
    TextView txt_D;
    TextView txt_E;
    TextView txt_F;
    TextView txt_G;
    TextView txt_C1;

    TextView txtMenu;
    TextView txtMore;

    SharedPreferences sharedpreferences;

    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Index into keyString of the next note to light. Every caller of callKey passes it and then
     * adds one, so between touches it points one past the note that is lit.
     */
    int key_Count = 0;
    /**
     * Cached coin balance. setCoins keeps it in step with the "coins" preference, and callKey lets
     * playing go on only while it is above zero.
     */
    int coin;

    /**
     * Note names of the current poem, in play order, such as "C", "D" or "C1". It is null until
     * the server reply arrives.
     */
    ArrayList<String> keyString;
    /**
     * Maps each note name to its key image. selectKey walks this map to dim every key except the
     * lit one.
     */
    Map<String, ImageView> keyMap;
    /**
     * Same note names as keyMap, mapped to the labels under the keys, so that a label dims along
     * with its key.
     */
    Map<String, TextView> keyMapText;
    List<ImageView> keyButtonList;

    //All Key Model
    ArrayList<DataModel> modelsList;
    /**
     * Menu dialog from showCustomDialog. It is kept here so that onItemClick can close it after a
     * poem is picked.
     */
    AlertDialog alertDialog;

    /**
     * The field starts true, but onCreate overwrites it before it is ever read.
     */
    boolean isTestingOn = true;
    String app_id;
    String rewarded_adUnit_id;
    String interstitial_adUnit_id;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView further down, because Android
        // rejects window features once content has been added.
        super.onCreate(savedInstanceState);


        //to hide the title and hide statusbar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With the flag false, the three lookups below take the normal ad ids rather than the test
        // ids.
        isTestingOn = false;

        app_id = isTestingOn ? getResources().getString(R.string.app_id_test) : getResources().getString(R.string.app_id);
        rewarded_adUnit_id = isTestingOn ? getResources().getString(R.string.rewarded_adUnit_id_Test) : getResources().getString(R.string.rewarded_adUnit_id);
        interstitial_adUnit_id = isTestingOn ? getResources().getString(R.string.interstitial_adUnit_id_Test) : getResources().getString(R.string.interstitial_adUnit_id);
        setContentView(R.layout.activity_mainscreen);

        // Private store that holds the coin balance across app restarts.
        sharedpreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        MobileAds.initialize(this, app_id);

        // The interstitial starts loading now, so that it may be ready by the first time the menu
        // is opened.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstitial_adUnit_id);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Set an AdListener for the InterstitialAd.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int errorCode) {
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
                // Each closed interstitial triggers a fresh load, so the next menu open can show
                // another one.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // This activity receives the reward callbacks; onRewarded turns a reward into coins.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Order matters here. getUIControl fills the view fields, and addKeyMap, addKeyButton and
        // initializeSoundPool store or use those references, so running them earlier would store
        // nulls.
        getUIControl();
        addKeyMap();
        addKeyButton();
        initializeSoundPool();

        // This comes last because its callback uses txtTitle and the key maps, which must already
        // be set.
        getAllPoemsFromServer();


    }


    /**
     * Shows a progress dialog and fetches the poem list asynchronously. Both outcomes close the
     * dialog. Failures only show a toast and leave keyString null, so the keys stay unlit.
     */
    private void getAllPoemsFromServer() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading....");
        progressDialog.show();
        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
        Call<PoemListResponse> call = service.getAllPoems("xylophone_poem_key");
        call.enqueue(new Callback<PoemListResponse>() {
            @Override
            public void onResponse(Call<PoemListResponse> call, Response<PoemListResponse> response) {
                progressDialog.dismiss();
                // A non-success status has no body and is shown as a failure.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Converts the poem list into key models and starts playing the first one.
                addKeyModel(response.body().getData());
            }

            @Override
            public void onFailure(Call<PoemListResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Builds one DataModel per poem, turning its raw key field into a note list through
     * KeyNotesModel. The first poem becomes current. Its first note (index key_Count, which is 0
     * at startup) is lit, and the counter moves on to 1.
     */
    private void addKeyModel(ArrayList<Data> data) {
        modelsList = new ArrayList<>();

        for (Data poem : data) {
            KeyNotesModel keyNotesModel = new KeyNotesModel();
            DataModel model = new DataModel(poem.getPoem_name(), keyNotesModel.getPoemsKey(poem.getPoem_key()), 0, 0);
            modelsList.add(model);
        }

        keyString = modelsList.get(0).poemKey;
        txtTitle.setText(modelsList.get(0).name);
        callKey(key_Count);
        key_Count++;


    }

    /**
     * Collects the eight key images in keyboard order. It must run after getUIControl, or it
     * stores nulls.
     */
    private void addKeyButton() {
        keyButtonList = new ArrayList<>();
        keyButtonList.add(a_key);
        keyButtonList.add(b_key);
        keyButtonList.add(c_key);
        keyButtonList.add(d_key);
        keyButtonList.add(e_key);
        keyButtonList.add(f_key);
        keyButtonList.add(g_key);
        keyButtonList.add(c_key8);
    }

    /**
     * Links note names to views. "C1" is the upper C key, c_key8. A note string outside these
     * eight names finds no view.
     */
    private void addKeyMap() {
        keyMap = new HashMap<>();
        keyMap.put("A", a_key);
        keyMap.put("B", b_key);
        keyMap.put("C", c_key);
        keyMap.put("D", d_key);
        keyMap.put("E", e_key);
        keyMap.put("F", f_key);
        keyMap.put("G", g_key);
        keyMap.put("C1", c_key8);

        keyMapText = new HashMap<>();
        keyMapText.put("A", txt_A);
        keyMapText.put("B", txt_B);
        keyMapText.put("C", txt_C);
        keyMapText.put("D", txt_D);
        keyMapText.put("E", txt_E);
        keyMapText.put("F", txt_F);
        keyMapText.put("G", txt_G);
        keyMapText.put("C1", txt_C1);
    }

    /**
     * Registers the note files in a fixed order: index 0 is C, 1 D, 2 E, 3 F, 4 G, 5 A, 6 B, and 7
     * C again. Each key listener picks its sound by that index. The listeners are attached only in
     * onSuccess, so the keys do nothing until the sound pool has loaded.
     */
    public void initializeSoundPool() {
        SoundPoolManager.CreateInstance();
        int rawSound = R.raw.note1_c;

        //rawsounds - array to reference the sounds
        final List<Integer> sounds = new ArrayList<Integer>();
        sounds.add(rawSound);

        sounds.add(R.raw.note2_d);
        sounds.add(R.raw.note3_e);
        sounds.add(R.raw.note4_f);
        sounds.add(R.raw.note5_g);
        sounds.add(R.raw.note6_a);
        sounds.add(R.raw.note7_b);
        sounds.add(rawSound);
        SoundPoolManager.getInstance().setSounds(sounds);

        try {
            // Loading runs through SoundPoolManager's callback. Any exception from the setup call
            // is printed, and the keys then get no listeners.
            SoundPoolManager.getInstance().InitializeSoundPool(MainActivity.this, new ISoundPoolLoaded() {
                @Override
                public void onSuccess() {

                    // Only the lit key is enabled, and a disabled view does not pass touches to
                    // its OnTouchListener. So only the expected note can be played. The touch
                    // bounces the key and lights the next note, and the sound plays on ACTION_DOWN
                    // only.
                    a_key.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            doBounceAnimation(a_key);
                            callKey(key_Count);
                            key_Count++;

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                SoundPoolManager.getInstance().setPlaySound(true);
                                // Index 5 is the A file in the list built above.
                                SoundPoolManager.getInstance().playSound(sounds.get(5));
                            }
                            return false;
                        }
                    });


                    b_key.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            doBounceAnimation(b_key);
                            callKey(key_Count);
                            key_Count++;

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                                SoundPoolManager.getInstance().setPlaySound(true);
                                // Index 6 is the B file.
                                SoundPoolManager.getInstance().playSound(sounds.get(6));
                            }
                            return false;
                        }
                    });


                    c_key.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            doBounceAnimation(c_key);
                            callKey(key_Count);
                            key_Count++;

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                SoundPoolManager.getInstance().setPlaySound(true);
                                // Index 0 is the C file.
                                SoundPoolManager.getInstance().playSound(sounds.get(0));
                            }
                            return false;
                        }
                    });

                    c_key8.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            doBounceAnimation(c_key8);
                            callKey(key_Count);
                            key_Count++;

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                SoundPoolManager.getInstance().setPlaySound(true);
                                // The upper C key also plays index 0, the same C file as the lower
                                // C key.
                                SoundPoolManager.getInstance().playSound(sounds.get(0));
                            }
                            return false;
                        }
                    });

                    d_key.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            doBounceAnimation(d_key);
                            callKey(key_Count);
                            key_Count++;

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                SoundPoolManager.getInstance().setPlaySound(true);
                                // Index 1 is the D file.
                                SoundPoolManager.getInstance().playSound(sounds.get(1));
                            }
                            return false;
                        }
                    });
                    e_key.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            doBounceAnimation(e_key);
                            callKey(key_Count);
                            key_Count++;

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                SoundPoolManager.getInstance().setPlaySound(true);
                                // Index 2 is the E file.
                                SoundPoolManager.getInstance().playSound(sounds.get(2));
                            }
                            return false;
                        }
                    });
                    f_key.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            doBounceAnimation(f_key);
                            callKey(key_Count);
                            key_Count++;

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                SoundPoolManager.getInstance().setPlaySound(true);
                                // Index 3 is the F file.
                                SoundPoolManager.getInstance().playSound(sounds.get(3));
                            }
                            return false;
                        }
                    });
                    g_key.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            doBounceAnimation(g_key);
                            callKey(key_Count);
                            key_Count++;

                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                SoundPoolManager.getInstance().setPlaySound(true);
                                // Index 4 is the G file.
                                SoundPoolManager.getInstance().playSound(sounds.get(4));
                            }
                            return false;
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views and attaches the header actions. The key views are found at the end, so
     * the key maps must be built only after this returns.
     */
    private void getUIControl() {

        txtMenu = findViewById(R.id.txtMenu);
        txtTitle = findViewById(R.id.txtTitle);
        txtCoin = findViewById(R.id.txtCoin);
        txtMore = findViewById(R.id.txtMore);

        txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offers a rewarded video. If the ad has not loaded yet, the dialog simply closes
                // and no coins are added.
                new AlertDialog.Builder(MainActivity.this, R.style.CustomDialogTheme)
                        .setTitle("More Rewarded Coins")
                        .setMessage("If you want to earn coins, watch video ads and earn coins on every video.")
                        .setPositiveButton("Watch Video", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Watch video click
                                if (mRewardedVideoAd.isLoaded()) {
                                    mRewardedVideoAd.show();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Cancel button
                                dialog.dismiss();
                            }
                        })
                        .show();


            }
        });


        // A first run with no saved balance starts with 5 coins.
        coin = sharedpreferences.getInt("coins", 5);
        txtCoin.setText("" + coin);

        // Selecting the title TextView is what lets a marquee ellipsize setting scroll it.
        txtTitle.setSelected(true);

        txtMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialog();
            }
        });

        imgRefresh = findViewById(R.id.imgRefresh);
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the current poem from its first note. Before any poem has loaded,
                // callKey sets key_Count to -1, and the increment below brings it back to 0.
                key_Count = 0;
                callKey(key_Count);
                key_Count++;
                Toast.makeText(MainActivity.this, "Key has been reset", Toast.LENGTH_SHORT).show();
            }
        });


        a_key = findViewById(R.id.a_key);
        b_key = findViewById(R.id.b_key);
        c_key = findViewById(R.id.c_key);
        d_key = findViewById(R.id.d_key);
        e_key = findViewById(R.id.e_key);
        f_key = findViewById(R.id.f_key);
        g_key = findViewById(R.id.g_key);
        c_key8 = findViewById(R.id.c_key8);

        txt_C1 = findViewById(R.id.txt_C1);
        txt_C = findViewById(R.id.txt_C);
        txt_D = findViewById(R.id.txt_D);
        txt_E = findViewById(R.id.txt_E);
        txt_F = findViewById(R.id.txt_F);
        txt_G = findViewById(R.id.txt_G);
        txt_A = findViewById(R.id.txt_A);
        txt_B = findViewById(R.id.txt_B);


    }

    /**
     * Until the poem list arrives keyString is null and nothing is highlighted. Every entry must
     * be one of A to G or C1. Any other entry gets null from both maps and every key is disabled.
     * Every caller increments key_Count after this call, so where no note is highlighted it is set
     * back to keycount - 1 and stays on the same note.
     */
    private void callKey(int keycount) {

        // No poem yet, so nothing is lit. Setting keycount - 1 cancels the caller's increment. For
        // example, 0 becomes -1 and then 0 again.
        if (keyString == null) {
            key_Count = keycount - 1;
        } else if (coin > 0) {

            // Example: with keyString ["C","D","E"], keycount 0 to 2 light C, D and E. Keycount 3
            // ends the poem through onNoMoreKey.
            if (keycount < keyString.size()) {

                String key = keyString.get(keycount);
                selectKey(keyMap.get(key), keyMapText.get(key));

            } else {
                onNoMoreKey();
            }
        } else {
            // Out of coins, so the counter is held on the same note, in the same way as the null
            // case, and a video is offered for more coins.
            key_Count = keycount - 1;
            new AlertDialog.Builder(MainActivity.this, R.style.CustomDialogTheme)
                    .setTitle("No Rewarded Coins")
                    .setMessage("You have no rewarded coins left. If you want to continue, watch video and earn coins on every video. ")
                    .setPositiveButton("Watch Video", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Watch video click
                            if (mRewardedVideoAd.isLoaded()) {
                                mRewardedVideoAd.show();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Cancel button
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Charges one coin for the finished sequence and saves it.
     */
    private void onNoMoreKey() {
        // The caller's increment makes this 0, so the next touch highlights the first note.
        key_Count = -1;
        // Example: 5 coins become 4. Once the balance reaches 0, the next callKey shows the
        // out-of-coins dialog instead of lighting a key.
        coin = coin - 1;
        setCoins(coin);
        Toast.makeText(this, "Finish & Thank you", Toast.LENGTH_SHORT).show();
        Toast.makeText(this, "You have left " + coin, Toast.LENGTH_SHORT).show();

    }

    /**
     * Compares views by reference, so the matching key and its label are shown fully and enabled.
     * Every other key is set to half alpha and disabled, along with its label. A null imageView
     * matches nothing, so every key gets disabled.
     */
    private void selectKey(ImageView imageView, TextView textView) {
        for (String key : keyMap.keySet()) {
            ImageView keyImageview = keyMap.get(key);
            if (keyImageview == imageView) {
                keyImageview.setAlpha(1f);
                keyImageview.setEnabled(true);
                textView.setAlpha(1f);
            } else {
                keyImageview.setAlpha(0.5f);
                keyImageview.setEnabled(false);
                keyMapText.get(key).setAlpha(0.5f);
            }
        }
    }

    private void doBounceAnimation(final View button) {
        // Move the view 25px to the right along the X axis and back to its original position (0)
        ObjectAnimator animator = ObjectAnimator.ofFloat(button, "translationX", 0, 25, 0);
        // You can then apply interpolators to achieve the desired visual effect.
        EasingInterpolator easing = new EasingInterpolator(Ease.ELASTIC_IN_OUT);
        // Here we pass a simple subclass of Interpolator
        // that wraps the easing library's easing types
        animator.setInterpolator(easing);
        // 200 ms for the full 0 to 25 to 0 px path, with elastic in-out easing, so the key wobbles
        // sideways briefly.
        animator.setStartDelay(0);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Shows the interstitial when one is loaded, then always opens the poem menu. The menu's list
     * gets modelsList and this activity as the click listener, and it also has share and rate
     * buttons.
     */
    private void showCustomDialog() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        // The content root is passed only so the inflated layout gets the right layout params;
        // attachToRoot is false, so the dialog owns the view.
        ViewGroup viewGroup = findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(this).inflate(R.layout.menu_dialog, viewGroup, false);

        //Now we need an AlertDialog.Builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //setting the view of the builder to our custom view that we already inflated
        builder.setView(dialogView);

        //finally creating the alert dialog and displaying it
        alertDialog = builder.create();
        alertDialog.show();

        RecyclerView recyclerView = dialogView.findViewById(R.id.list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // The list shows modelsList as it stands now. Poems that arrive after the dialog has
        // opened are not shown until the menu is opened again.
        IPCChapterAdapter adapter = new IPCChapterAdapter(modelsList, R.layout.list_item, this, this);
        recyclerView.setAdapter(adapter);


        dialogView.findViewById(R.id.imgShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.shareApp(MainActivity.this);
            }
        });
        dialogView.findViewById(R.id.imgRating).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.rateApp(MainActivity.this);
            }
        });
    }


    /**
     * Switches to the poem at the tapped row and lights its first note. The counter is set to 1,
     * the menu is closed and the title is updated. The coin check in callKey still applies, so at
     * 0 coins the out-of-coins dialog appears.
     */
    @Override
    public void onItemClick(View view, int position) {
        keyString = modelsList.get(position).poemKey;
        key_Count = 0;
        callKey(key_Count);
        key_Count++;
        alertDialog.dismiss();
        txtTitle.setText(modelsList.get(position).name);
    }


    /**
     * A rewarded ad can be shown only once, so this is called at startup and again after every
     * close.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(rewarded_adUnit_id, new AdRequest.Builder().build());
    }

    /**
     * Writes the balance synchronously with commit, reads it back into the field, and refreshes
     * the header count.
     */
    private void setCoins(int coin) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("coins", coin);
        editor.commit();

        this.coin = sharedpreferences.getInt("coins", 10);
        txtCoin.setText("" + this.coin);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // Starts loading the next rewarded ad, so that "Watch Video" can work again.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The toast shows the raw amount from the ad, not the number of coins added.
        Toast.makeText(this, "Rewarded! currency: " + reward.getType() + "  amount: " +
                reward.getAmount() + " added", Toast.LENGTH_SHORT).show();
        // Reward the user.
        int rewardAmount = reward.getAmount() * 5;
        coin = coin + rewardAmount;
        setCoins(coin);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onResume() {
        // The rewarded ad object follows the activity lifecycle, so resume, pause and destroy are
        // each passed on.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
