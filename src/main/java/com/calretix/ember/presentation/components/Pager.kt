/*
 * Shows a generic Compose pager: a header row with an animated page title between optional
 * previous and next chevron buttons, and below it an animated content area drawn by the caller.
 * The caller owns navigation. previousPage and nextPage map a page to its neighbour or null, and
 * loadPage is called before the pager switches to a page. The current page lives in local
 * remembered state that starts at startPage. Both animated areas follow that state and pick their
 * slide direction by asking nextPage whether the new page follows the old one.
 */
package com.calretix.ember.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.grey400
import com.calretix.ember.presentation.ui.theme.typography

/**
 * Page must implement PagerPage, whose title is the header text. Neighbour lookups run on every
 * recomposition, so previousPage and nextPage should be cheap and free of side effects.
 */
@Composable
fun <Page : PagerPage> Pager(
    modifier: Modifier = Modifier,
    headerTintColor: Color = grey400,
    startPage: Page,
    previousPage: (Page) -> Page?,
    nextPage: (Page) -> Page?,
    loadPage: (Page) -> Unit,
    pageContent: @Composable (Page) -> Unit
) {
    // remember has no key, so startPage is read only on first composition and a later change to it
    // does not move the pager. The only writes are the two chevron click handlers.
    var currentPage by remember { mutableStateOf(startPage) }

    // Keyed on Unit, this runs once when Pager enters composition, so only the start page is
    // loaded here. Every later page is loaded by the click handlers.
    LaunchedEffect(Unit) { loadPage(currentPage) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pager title and navigation
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The button exists only when a previous page exists, so the first page shows no left
            // chevron. The click calls loadPage before assigning currentPage, so the load request
            // is made before the recomposition that displays the page.
            previousPage(currentPage)?.let { prevPage ->
                IconButton(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .align(Alignment.CenterStart),
                    onClick = {
                        loadPage(prevPage)
                        currentPage = prevPage
                    }
                ) {
                    Icon(
                        painter = painterResource(
                            id = R.drawable.ic_chevron_left
                        ),
                        contentDescription = "Previous",
                        tint = headerTintColor
                    )
                }
            }
            // The move counts as forward only when nextPage(initialState) equals targetState under
            // ==. Any other change, including a non-adjacent jump, animates as backward. Going
            // forward, the new title slides in from below (offset +height) while the old one
            // leaves upward (offset -height). Going back, the directions are reversed. Every part
            // lasts 300 ms.
            AnimatedContent(
                modifier = Modifier.align(Alignment.Center),
                targetState = currentPage,
                transitionSpec = {
                    if (nextPage(initialState) == targetState) {
                        // Next page
                        slideInVertically(
                            animationSpec = tween(durationMillis = 300)
                        ) { height -> height } + fadeIn(
                            animationSpec = tween(durationMillis = 300)
                        ) with
                                (slideOutVertically(
                                    animationSpec = tween(durationMillis = 300)
                                ) { height -> -height } + fadeOut(
                                    animationSpec = tween(durationMillis = 300)
                                ))
                    } else {
                        // Previous page
                        slideInVertically(
                            animationSpec = tween(durationMillis = 300)
                        ) { height -> -height } + fadeIn(
                            animationSpec = tween(durationMillis = 300)
                        ) with
                                (slideOutVertically(
                                    animationSpec = tween(durationMillis = 300)
                                ) { height -> height } + fadeOut(
                                    animationSpec = tween(durationMillis = 300)
                                ))
                    }
                },
                label = "Pager title"
            ) { page ->
                Text(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    text = page.title,
                    style = typography.h4,
                    color = headerTintColor
                )
            }
            // Inside this let, the name nextPage refers to the computed neighbour page, which
            // shadows the function parameter. onClick therefore loads and selects that page, and
            // it does not call the lambda.
            nextPage(currentPage)?.let { nextPage ->
                IconButton(
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .align(Alignment.CenterEnd),
                    onClick = {
                        loadPage(nextPage)
                        currentPage = nextPage
                    }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = "Next",
                        tint = headerTintColor
                    )
                }
            }
        }
        // Below this gap, the content area uses the same forward test but slides horizontally.
        // Going forward, the new content enters from the right (offset +width) and the old content
        // exits left (offset -width). Going back, the directions are mirrored.
        Spacer(modifier = Modifier.height(16.dp))

        // Pager content
        AnimatedContent(
            targetState = currentPage,
            transitionSpec = {
                if (nextPage(initialState) == targetState) {
                    // Next page
                    slideInHorizontally(
                        animationSpec = tween(durationMillis = 300)
                    ) { width -> width } + fadeIn(
                        animationSpec = tween(durationMillis = 300)
                    ) with
                            (slideOutHorizontally(
                                animationSpec = tween(durationMillis = 300)
                            ) { width -> -width } + fadeOut(
                                animationSpec = tween(durationMillis = 300)
                            ))
                } else {
                    // Previous page
                    slideInHorizontally(
                        animationSpec = tween(durationMillis = 300)
                    ) { width -> -width } + fadeIn(
                        animationSpec = tween(durationMillis = 300)
                    ) with
                            (slideOutHorizontally(
                                animationSpec = tween(durationMillis = 300)
                            ) { width -> width } + fadeOut(
                                animationSpec = tween(durationMillis = 300)
                            ))
                }
            },
            label = "Pager content"
        ) { page ->
            pageContent(page)
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PagerPreview() {
    // As a data class, the sample has structural equality. indexOf and the == in transitionSpec
    // therefore match pages by title.
    data class PagerPageSample(override val title: String) : PagerPage
    // With six pages and pages[2] as the start, both chevrons appear at first.
    val pages = arrayOf(
        PagerPageSample(title = "2024"),
        PagerPageSample(title = "2025"),
        PagerPageSample(title = "2026"),
        PagerPageSample(title = "2027"),
        PagerPageSample(title = "2028"),
        PagerPageSample(title = "2029")
    )
    // Neighbours come from array position. From index 2, previousPage gives pages[1] and nextPage
    // gives pages[3]. At index 0, previousPage returns null and the left chevron disappears. At
    // lastIndex 5, nextPage returns null and the right chevron disappears. A page not in the array
    // gives index -1, so neither button shows. loadPage does nothing here.
    Pager(
        modifier = Modifier.fillMaxSize(),
        startPage = pages[2],
        previousPage = { page ->
            pages.indexOf(page).let { index ->
                if (index == -1 || index == 0) null else pages[index - 1]
            }
        },
        nextPage = { page ->
            pages.indexOf(page).let { index ->
                if (index == -1 || index == pages.lastIndex) null else pages[index + 1]
            }
        },
        loadPage = { },
        pageContent = { page ->
            Text(
                text = "Content for ${page.title}",
                modifier = Modifier.fillMaxSize()
            )
        }
    )
}
