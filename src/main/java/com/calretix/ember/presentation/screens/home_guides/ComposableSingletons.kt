/*
 * Builds reusable composable lambdas for the home guides screen. One adds a 24 dp vertical gap.
 * The other builds mock homes and their guides and renders HomeGuidesScreen with them. For each
 * home from createMockHome it creates one Guide per GuideType value and gathers them into a map
 * keyed by home id. That map and the home list are then passed together to the screen.
 */
package com.calretix.ember.presentation.screens.home_guides

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.guide.Category
import com.calretix.ember.data.models.guide.Guide
import com.calretix.ember.data.models.guide.GuideType
import com.calretix.ember.data.models.guide.content_block.ContentBlock
import com.calretix.ember.data.models.guide.content_block.ImageBlock
import com.calretix.ember.data.models.guide.content_block.TextBlock
import com.calretix.ember.data.models.guide.content_block.VideoBlock
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.debug.createMockHome

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Because the lambdas are vals on an object, each is created once, and every reference reuses the
 * same instance.
 */
object ComposableSingletonsHomeGuidesScreen {
  /**
   * The LazyItemScope receiver lets this serve as item content inside a lazy list, where it only
   * inserts 24 dp of vertical space.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(24.dp))
  }

  // Preview content: six mock homes, each with one guide of every guide type
  internal val lambda_2: @Composable () -> Unit = {
    val homes: List<Home> = listOf(
        createMockHome(0),
        createMockHome(1),
        createMockHome(2),
        createMockHome(3),
        createMockHome(4),
        createMockHome(5)
    )
    val guides: MutableMap<Int, List<Guide>> = LinkedHashMap<Int, List<Guide>>()
    for (home in homes) {
      // Capacity is preset to the number of guide types, since the inner loop adds exactly one
      // guide per type.
      val homeGuides: MutableList<Guide> = ArrayList<Guide>(
          GuideType.values().size
      )
      // The order of GuideType.values() fixes the order of guides in each home's list.
      for (type in GuideType.values()) {
        // The home id joined to the type name keeps guide ids distinct across homes, and every
        // category and block id extends it, giving, for example, the id plus "-text-1" for the
        // second text block.
        val id: String = home.id.toString() + "-" + type.name
        // The title lowercases the type name between "Home " and " guide". Four categories follow:
        // text, image, video and a mix of all three, with block positions counting from 0 within
        // each category.
        val guide: Guide = Guide(id, type, "Home " + type.name.lowercase() + " guide", listOf<Category>(
            Category(id + "-text", "Text Category", listOf<ContentBlock>(
                    TextBlock(id = id + "-text-" + 0, position = 0, text =
                        "This is a text block", headline = null),
                    TextBlock(id = id + "-text-" + 1, position = 1, text =
                        "This is a text block with a headline", headline =
                        "Example headline")
                )
            ), Category(id + "-image", "Image Category", listOf<ContentBlock>(
                ImageBlock(id = id + "-image-" + 0, position = 0, url =
                    "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/flex%2Fintro-thumb%2F31%2FScreenshot%202022-11-22%20at%207.51.13%20PM.png?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                )
            ), Category(id + "-video", "Video Category", listOf<ContentBlock>(
                VideoBlock(id = id + "-video-" + 0, position = 0, url =
                    "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/flex%2Fintro-videos%2F31%2FScreen%20Recording%202022-09-21%20at%2012.27.32%20AM.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN"),
                VideoBlock(id = id + "-video-" + 0, position = 1, url =
                    "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/flex%2Fintro-videos%2F31%2FScreen%20Recording%202022-10-24%20at%208.10.38%20PM.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                )
            ), Category(id + "-mix", "Mix Category", listOf<ContentBlock>(
                TextBlock(id = id + "-mix-" + 0, position = 0, text =
                    "This is a text block", headline = null),
                VideoBlock(id = id + "-mix-" + 1, position = 1, url =
                    "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/flex%2Fintro-videos%2F31%2FScreen%20Recording%202022-09-21%20at%2012.27.32%20AM.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN"),
                ImageBlock(id = id + "-mix-" + 2, position = 2, url =
                    "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/flex%2Fintro-thumb%2F31%2FScreenshot%202022-11-22%20at%207.51.13%20PM.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"),
                VideoBlock(id = id + "-mix-" + 3, position = 3, url =
                    "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/flex%2Fintro-videos%2F31%2FScreen%20Recording%202022-10-24%20at%208.10.38%20PM.mov?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                )
            ))
        )
        homeGuides.add(guide)
      }
      // put replaces any earlier entry, so two homes with the same id would keep only the later
      // home's guides. LinkedHashMap keeps insertion order, so entries follow the order of the
      // homes list.
      guides.put(home.id, homeGuides)
    }
    HomeGuidesScreen(homes = homes, guides = guides)
  }
}
