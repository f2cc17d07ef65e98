/*
 * Fetches the list of other apps once in onCreate and shows it in a vertical list. Retrofit calls
 * back on the main looper, so the callback can set the adapter directly. A null, empty or failed
 * answer only shows a toast and leaves the list blank. AppsAdapter binds each app's name and icon
 * through a view binding and opens the app's url on a tap.
 */
package com.garberia.naturewallpapers.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.APIs.APIInterface;
import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.databinding.InfMoreAppsBinding;
import com.garberia.naturewallpapers.models.AppsModel;
import com.garberia.naturewallpapers.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The maker's other apps from moreApps.php; a tap opens the app's url.
 */
public class MoreAppsActivity extends AppCompatActivity {

    /**
     * Kept as a field because the network callback sets its adapter later.
     */
    private RecyclerView rvMoreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        rvMoreApps = findViewById(R.id.rvMoreApps);
        rvMoreApps.setLayoutManager(new LinearLayoutManager(this));

        // Runs on every onCreate, so a configuration change fetches the list again.
        APIClient.getClient().create(APIInterface.class).doGetApps().enqueue(new Callback<AppsModel>() {
            @Override
            public void onResponse(@NonNull Call<AppsModel> call, @NonNull Response<AppsModel> response) {
                AppsModel model = response.body();
                // Retrofit gives a null body for non-success HTTP codes, and a missing or empty
                // list is treated as a failure too.
                if (model == null || model.getApps() == null || model.getApps().isEmpty()) {
                    Utility.toast(MoreAppsActivity.this, getString(R.string.error_fail_loading));
                } else {
                    // The adapter is created only once data exists, so the list stays empty on any
                    // failure.
                    rvMoreApps.setAdapter(new AppsAdapter(model.getApps()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppsModel> call, @NonNull Throwable t) {
                // Network and conversion errors arrive here, and the screen stays open with an
                // empty list.
                Utility.toast(MoreAppsActivity.this, getString(R.string.error_fail_loading));
            }
        });
    }

    /**
     * An inner rather than static class, so that its click handler can call the activity's
     * startActivity.
     */
    private class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
        private final List<AppsModel.AppBean> apps;

        AppsAdapter(List<AppsModel.AppBean> apps) {
            this.apps = apps;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, because RecyclerView attaches rows
            // itself.
            return new Holder(InfMoreAppsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Captured by the click lambda, so each row opens its own url.
            AppsModel.AppBean app = apps.get(position);
            holder.binding.tvAppName.setText(app.getName());
            Picasso.get().load(app.getIcon()).into(holder.binding.appIcon);
            // Reassigned on every bind, so a recycled row never keeps the previous app's url.
            holder.binding.llMoreAppsParent.setOnClickListener(v ->
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl()))));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        /**
         * Holds the binding so that binding code reaches the views without findViewById.
         */
        class Holder extends RecyclerView.ViewHolder {
            final InfMoreAppsBinding binding;

            Holder(InfMoreAppsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
