/*
 * Updates the FileLogsOptimizedActivity screen in response to Handler messages whose what codes
 * run from 10 to 18. The constructor binds the handler to a caller-chosen Looper, and
 * dispatchMessage first lets the standard Handler dispatch run, then switches on msg.what to
 * change visibility, enabled state, text colour and background of views reached through the
 * activity's binding field. Codes 10 and 17, and codes 11 and 18, apply the same two opposite bar
 * layouts; 12, 13 and 14 highlight one of three text views; 15 and 16 swap which of two view
 * groups is enabled. Any other code leaves the views alone.
 */
package app.async.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import landatro.device.manager.activity.FileLogsOptimizedActivity;
import landatro.device.manager.pro.R;

import app.ui.binding.FileLogsBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends Handler only by overriding dispatchMessage; handleMessage keeps its default, so a plain
 * message's what code alone decides the view changes made below.
 */
public final class FileLogsPeriodHandler extends Handler {
    /**
     * The screen whose binding every case reads; it is held strongly, so messages still queued on
     * this handler keep the activity reachable until they are handled.
     */
    public final FileLogsOptimizedActivity activity;

    /**
     * The looper decides which thread runs dispatchMessage; since every case touches views, it
     * must be the looper of the thread that created those views, normally the main looper.
     */
    public FileLogsPeriodHandler(FileLogsOptimizedActivity fileLogsOptimizedActivity, Looper looper) {
        super(looper);
        this.activity = fileLogsOptimizedActivity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Rejects a null message through Kotlin's parameter check, which throws before any
        // dispatch or view change happens.
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Runs the standard dispatch first: a message carrying a Runnable, as from post, runs it,
        // and otherwise a Handler.Callback or handleMessage sees it. The view updates below then
        // run after that for every message, including posted Runnables, whose what is 0 and so
        // reach the default branch.
        super.dispatchMessage(msg);
        // The context is fetched for every message, even codes that fall to default; only codes 12
        // to 14 use it, to resolve colour resources through ContextCompat.
        Context context = this.activity.getActivityContext();
        switch (msg.what) {
            // Code 10 shows deleteButton, footerBar and clearButton and sets bottomBar to GONE,
            // which unlike INVISIBLE also frees the space the bar took. Each code sets all four
            // views to fixed values rather than toggling, so the result does not depend on earlier
            // messages.
            case 10:
                FileLogsBinding fileLogsBinding = this.activity.binding;
                // The binding is read again before each view access instead of once; the first
                // read that finds it null stops the case there, and any views already changed in
                // that case stay changed.
                if (fileLogsBinding != null) {
                    fileLogsBinding.deleteButton.setVisibility(View.VISIBLE);
                    FileLogsBinding fileLogsBinding2 = this.activity.binding;
                    if (fileLogsBinding2 != null) {
                        fileLogsBinding2.bottomBar.setVisibility(View.GONE);
                        FileLogsBinding fileLogsBinding3 = this.activity.binding;
                        if (fileLogsBinding3 != null) {
                            fileLogsBinding3.footerBar.setVisibility(View.VISIBLE);
                            FileLogsBinding fileLogsBinding4 = this.activity.binding;
                            if (fileLogsBinding4 != null) {
                                fileLogsBinding4.clearButton.setVisibility(View.VISIBLE);
                            } else {
                                // A null binding means the activity has not assigned it yet; this
                                // call throws UninitializedPropertyAccessException naming the
                                // binding property, so the throw null after it is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Code 11 is the inverse of code 10: bottomBar returns, while footerBar, deleteButton
            // and clearButton become GONE. Example: after 10 then 11 the four views are in exactly
            // the state 11 alone would give, since every view is set outright.
            case 11:
                FileLogsBinding fileLogsBinding5 = this.activity.binding;
                if (fileLogsBinding5 != null) {
                    fileLogsBinding5.bottomBar.setVisibility(View.VISIBLE);
                    FileLogsBinding fileLogsBinding6 = this.activity.binding;
                    if (fileLogsBinding6 != null) {
                        fileLogsBinding6.footerBar.setVisibility(View.GONE);
                        FileLogsBinding fileLogsBinding7 = this.activity.binding;
                        if (fileLogsBinding7 != null) {
                            fileLogsBinding7.deleteButton.setVisibility(View.GONE);
                            FileLogsBinding fileLogsBinding8 = this.activity.binding;
                            if (fileLogsBinding8 != null) {
                                fileLogsBinding8.clearButton.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Code 12 highlights infoText with white text on the today_btn_bg drawable, while
            // hintText and emptyText go back to colorPrimary text with no background. Because all
            // three views are set every time, the result is the same whichever of 12, 13 or 14
            // came before.
            case 12:
                FileLogsBinding fileLogsBinding9 = this.activity.binding;
                if (fileLogsBinding9 != null) {
                    // ContextCompat.getColor turns the colour resource id into a packed colour int
                    // using the activity context.
                    fileLogsBinding9.infoText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    FileLogsBinding fileLogsBinding10 = this.activity.binding;
                    if (fileLogsBinding10 != null) {
                        fileLogsBinding10.infoText.setBackgroundResource(R.drawable.today_btn_bg);
                        FileLogsBinding fileLogsBinding11 = this.activity.binding;
                        if (fileLogsBinding11 != null) {
                            fileLogsBinding11.hintText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            FileLogsBinding fileLogsBinding12 = this.activity.binding;
                            if (fileLogsBinding12 != null) {
                                // Resource id 0 removes the view's background drawable, clearing
                                // any highlight that code 13 or 14 gave it.
                                fileLogsBinding12.hintText.setBackgroundResource(0);
                                FileLogsBinding fileLogsBinding13 = this.activity.binding;
                                if (fileLogsBinding13 != null) {
                                    fileLogsBinding13.emptyText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                    FileLogsBinding fileLogsBinding14 = this.activity.binding;
                                    if (fileLogsBinding14 != null) {
                                        fileLogsBinding14.emptyText.setBackgroundResource(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Code 13 moves the highlight to hintText with the this_week_btn_bg drawable and
            // resets infoText and emptyText the same way code 12 resets its other two views.
            // Example: after 12 then 13, infoText has lost its today_btn_bg background and only
            // hintText has white text.
            case 13:
                FileLogsBinding fileLogsBinding15 = this.activity.binding;
                if (fileLogsBinding15 != null) {
                    fileLogsBinding15.hintText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    FileLogsBinding fileLogsBinding16 = this.activity.binding;
                    if (fileLogsBinding16 != null) {
                        fileLogsBinding16.hintText.setBackgroundResource(R.drawable.this_week_btn_bg);
                        FileLogsBinding fileLogsBinding17 = this.activity.binding;
                        if (fileLogsBinding17 != null) {
                            fileLogsBinding17.infoText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            FileLogsBinding fileLogsBinding18 = this.activity.binding;
                            if (fileLogsBinding18 != null) {
                                fileLogsBinding18.infoText.setBackgroundResource(0);
                                FileLogsBinding fileLogsBinding19 = this.activity.binding;
                                if (fileLogsBinding19 != null) {
                                    fileLogsBinding19.emptyText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                    FileLogsBinding fileLogsBinding20 = this.activity.binding;
                                    if (fileLogsBinding20 != null) {
                                        fileLogsBinding20.emptyText.setBackgroundResource(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Code 14 moves the highlight to emptyText with the this_month_btn_bg drawable and
            // resets infoText and hintText, so after any of 12, 13 or 14 exactly one of the three
            // text views has white text on a drawable.
            case 14:
                FileLogsBinding fileLogsBinding21 = this.activity.binding;
                if (fileLogsBinding21 != null) {
                    fileLogsBinding21.emptyText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    FileLogsBinding fileLogsBinding22 = this.activity.binding;
                    if (fileLogsBinding22 != null) {
                        fileLogsBinding22.emptyText.setBackgroundResource(R.drawable.this_month_btn_bg);
                        FileLogsBinding fileLogsBinding23 = this.activity.binding;
                        if (fileLogsBinding23 != null) {
                            fileLogsBinding23.hintText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            FileLogsBinding fileLogsBinding24 = this.activity.binding;
                            if (fileLogsBinding24 != null) {
                                fileLogsBinding24.hintText.setBackgroundResource(0);
                                FileLogsBinding fileLogsBinding25 = this.activity.binding;
                                if (fileLogsBinding25 != null) {
                                    fileLogsBinding25.infoText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                    FileLogsBinding fileLogsBinding26 = this.activity.binding;
                                    if (fileLogsBinding26 != null) {
                                        fileLogsBinding26.infoText.setBackgroundResource(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Code 15 enables titleText and iconView and gives topBar the new_file_date_bg
            // background, while middleText and shareIcon are disabled and middleBar's background
            // is cleared. setEnabled changes only the enabled state, so all these views stay
            // visible.
            case 15:
                FileLogsBinding fileLogsBinding27 = this.activity.binding;
                if (fileLogsBinding27 != null) {
                    fileLogsBinding27.titleText.setEnabled(true);
                    FileLogsBinding fileLogsBinding28 = this.activity.binding;
                    if (fileLogsBinding28 != null) {
                        fileLogsBinding28.iconView.setEnabled(true);
                        FileLogsBinding fileLogsBinding29 = this.activity.binding;
                        if (fileLogsBinding29 != null) {
                            fileLogsBinding29.topBar.setBackgroundResource(R.drawable.new_file_date_bg);
                            FileLogsBinding fileLogsBinding30 = this.activity.binding;
                            if (fileLogsBinding30 != null) {
                                fileLogsBinding30.middleText.setEnabled(false);
                                FileLogsBinding fileLogsBinding31 = this.activity.binding;
                                if (fileLogsBinding31 != null) {
                                    fileLogsBinding31.shareIcon.setEnabled(false);
                                    FileLogsBinding fileLogsBinding32 = this.activity.binding;
                                    if (fileLogsBinding32 != null) {
                                        fileLogsBinding32.middleBar.setBackgroundResource(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Code 16 mirrors code 15: middleText and shareIcon are enabled and middleBar gets
            // new_file_date_bg, while titleText and iconView are disabled and topBar's background
            // is cleared. After either code only one of the two bars carries that drawable.
            case 16:
                FileLogsBinding fileLogsBinding33 = this.activity.binding;
                if (fileLogsBinding33 != null) {
                    fileLogsBinding33.middleText.setEnabled(true);
                    FileLogsBinding fileLogsBinding34 = this.activity.binding;
                    if (fileLogsBinding34 != null) {
                        fileLogsBinding34.shareIcon.setEnabled(true);
                        FileLogsBinding fileLogsBinding35 = this.activity.binding;
                        if (fileLogsBinding35 != null) {
                            fileLogsBinding35.middleBar.setBackgroundResource(R.drawable.new_file_date_bg);
                            FileLogsBinding fileLogsBinding36 = this.activity.binding;
                            if (fileLogsBinding36 != null) {
                                fileLogsBinding36.titleText.setEnabled(false);
                                FileLogsBinding fileLogsBinding37 = this.activity.binding;
                                if (fileLogsBinding37 != null) {
                                    fileLogsBinding37.iconView.setEnabled(false);
                                    FileLogsBinding fileLogsBinding38 = this.activity.binding;
                                    if (fileLogsBinding38 != null) {
                                        fileLogsBinding38.topBar.setBackgroundResource(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Code 17 repeats code 10 step for step, so either value leads to the same view state.
            case 17:
                FileLogsBinding fileLogsBinding39 = this.activity.binding;
                if (fileLogsBinding39 != null) {
                    fileLogsBinding39.deleteButton.setVisibility(View.VISIBLE);
                    FileLogsBinding fileLogsBinding40 = this.activity.binding;
                    if (fileLogsBinding40 != null) {
                        fileLogsBinding40.bottomBar.setVisibility(View.GONE);
                        FileLogsBinding fileLogsBinding41 = this.activity.binding;
                        if (fileLogsBinding41 != null) {
                            fileLogsBinding41.footerBar.setVisibility(View.VISIBLE);
                            FileLogsBinding fileLogsBinding42 = this.activity.binding;
                            if (fileLogsBinding42 != null) {
                                fileLogsBinding42.clearButton.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Code 18 repeats code 11 step for step: bottomBar visible, and footerBar,
            // deleteButton and clearButton gone.
            case 18:
                FileLogsBinding fileLogsBinding43 = this.activity.binding;
                if (fileLogsBinding43 != null) {
                    fileLogsBinding43.bottomBar.setVisibility(View.VISIBLE);
                    FileLogsBinding fileLogsBinding44 = this.activity.binding;
                    if (fileLogsBinding44 != null) {
                        fileLogsBinding44.footerBar.setVisibility(View.GONE);
                        FileLogsBinding fileLogsBinding45 = this.activity.binding;
                        if (fileLogsBinding45 != null) {
                            fileLogsBinding45.deleteButton.setVisibility(View.GONE);
                            FileLogsBinding fileLogsBinding46 = this.activity.binding;
                            if (fileLogsBinding46 != null) {
                                fileLogsBinding46.clearButton.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            // Any other what value, including the 0 of a posted Runnable, changes no view; the
            // standard dispatch above has already run for it.
            default:
                return;
        }
    }
}
