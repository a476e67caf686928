package com.quameno.framework.presentation.onbording

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quameno.R
import app.base.BaseActivity
import app.base.ViewClickHandler
import app.onboarding.ClickActionListener
import app.onboarding.OnboardingAdapter
import app.onboarding.OnboardingItem
import app.onboarding.OnboardingPageListener

class MainActivity : BaseActivity() {

    lateinit var onboardingItemsAdapter: OnboardingAdapter
    lateinit var indicatorsContainer: LinearLayout
    companion object{
        const val START_INDEX = 0
    }

    // Function to update the onboarding indicators based on the current position
    fun updateIndicators(position: Int) {
        val childCount = indicatorsContainer.childCount
        for (i in 0 until childCount) {
            val imageView = indicatorsContainer.getChildAt(i) as ImageView
            if (i == position) {
                // Set the active indicator for the current item
                imageView.setImageDrawable(
                    applicationContext.getDrawable(R.drawable.onboarding_indicator_active)
                )
            } else {
                // Set the inactive indicator for other items
                imageView.setImageDrawable(
                    applicationContext.getDrawable(R.drawable.onboarding_indicator_inactive)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Initialize the onboarding items adapter
        onboardingItemsAdapter = OnboardingAdapter(
            listOf(
                OnboardingItem(
                    image = R.drawable.image1,
                    text = "Modi Ji Se Baat Karne Ka Mauka"
                ),
                OnboardingItem(
                    image = R.drawable.image2,
                    text = "Modi Ji K Exclusive Modi11\nMerchandise Paye"
                ),
                OnboardingItem(
                    image = R.drawable.image3,
                    text = "Election News, Aur Modi \nJi Ko Live Dekhe"
                ),
                OnboardingItem(
                    image = R.drawable.image4,
                    text = "Fun Videos and Memes\nKa Anand Le"
                )
            )
        )

        // Set up the ViewPager for onboarding items
        val onboardingViewPager: ViewPager2 = findViewById(R.id.onboardingViewPager)
        // The adapter is set first so the indicator count below matches the pages the pager shows.
        onboardingViewPager.adapter = onboardingItemsAdapter

        // Register a callback to handle page changes
        onboardingViewPager.registerOnPageChangeCallback(
            OnboardingPageListener(this)
        )

        // Disable overscroll effect
        val view = onboardingViewPager.getChildAt(0) as RecyclerView
        // ViewPager2 draws its pages in an internal RecyclerView held as its first child, so
        // overscroll must be turned off on that child, not on the pager.
        view.overScrollMode = View.OVER_SCROLL_NEVER

        // Set up the "Next" button click listener
        val nextBtn = findViewById<Button>(R.id.next_btn)
        nextBtn.setOnClickListener(ClickActionListener(onboardingViewPager, this))

        // Set up the "Skip" button click listener
        val skipBtn = findViewById<TextView>(R.id.skip_button)
        val clickActionListener2 = ViewClickHandler(this)
        skipBtn.setOnClickListener(clickActionListener2)

        // Set up the onboarding indicators
        indicatorsContainer = findViewById<LinearLayout>(R.id.layoutOnboardingIndicators)
        // There is one indicator per adapter item, so the four items above give four dots, indexed
        // the same way as the pager positions.
        val indicators = arrayOfNulls<ImageView>(onboardingItemsAdapter.itemCount)

        // Define layout parameters for the indicators
        val layoutParams =
            LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // These margins are raw pixels, not dp.
        layoutParams.setMargins(8, 0, 8, 0)

        // Create and add ImageViews for the indicators
        for (i in indicators.indices) {
            indicators[i] = ImageView(applicationContext)
            indicators[i]?.let {
                it.setImageDrawable(applicationContext.getDrawable(R.drawable.onboarding_indicator_inactive))
                // Every indicator shares this one LayoutParams instance, so a later change to it
                // affects all of them.
                it.layoutParams = layoutParams
                indicatorsContainer.addView(it)
            }
        }

        // Set the initial state of the indicators (the first item is active)
        updateIndicators(START_INDEX)
    }
}
